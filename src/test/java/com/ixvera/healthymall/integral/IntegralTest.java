/*
 * Checks the points screens against the stub backend for logged-in user 1, using WalletTest's
 * open, settle and text helpers and the wallet module's R. The first test filters the points
 * detail by a type page and a date range, then reads the rows that remain. The second recreates
 * the detail activity and then reads one page's list.
 */
package com.ixvera.healthymall.integral;

import static com.ixvera.healthymall.login.TestAccount.row;
import static com.ixvera.healthymall.wallet.WalletTest.open;
import static com.ixvera.healthymall.wallet.WalletTest.settle;
import static com.ixvera.healthymall.wallet.WalletTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.dialog.CalendarScreenDialog;
import com.ixvera.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegralTest {

    /**
     * Returns the text of the TextView with the given id inside the row at the given list
     * position.
     */
    private static String cell(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void pointsDetailFilteredByTypeAndDateListsOnlyThoseRecords() {
        StubServer server = TestAccount.start();
        TestAccount.login(server, 1);
        UserIntegralActivity points = open("/integral/user_integral", UserIntegralActivity.class);
        assertEquals("100", text(points, R.id.tv_my_integral));

        // tv_birthday starts UserIntegralDetailActivity, which open then picks up from the points
        // screen.
        points.findViewById(R.id.tv_birthday).performClick();
        UserIntegralDetailActivity detail = open(null, UserIntegralDetailActivity.class, points);
        // ll_lesson selects the page at fragment index 1, whose list is read below; the second
        // test uses ll_assess for index 2.
        detail.findViewById(R.id.ll_lesson).performClick();
        detail.findViewById(R.id.iv_bar_right).performClick();
        // The filter dialog may appear only after the tap, so the test waits until a
        // CalendarScreenDialog is the latest dialog.
        settle(() -> ShadowDialog.getLatestDialog() instanceof CalendarScreenDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((DatePicker) dialog.findViewById(R.id.dp_start)).updateDate(2024, 2, 1);
        ((DatePicker) dialog.findViewById(R.id.dp_end)).updateDate(2024, 2, 10);
        dialog.findViewById(R.id.tv_confirm).performClick();

        // Fragment index 1 is the page that ll_lesson selected; exactly two of its records fall
        // inside the chosen range.
        RecyclerView list = detail.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_content);
        settle(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("每日打卡", cell(list, 0, R.id.tv_name));
        assertEquals("+10", cell(list, 0, R.id.tv_integral));
        assertEquals("购物赠送", cell(list, 1, R.id.tv_name));
        assertEquals("+80", cell(list, 1, R.id.tv_integral));
    }

    /** Rebuilt by the system (a rotation), the pages come back with their types: the spending page lists the two spends. */
    @Test
    public void aRebuiltDetailKeepsEachPagesType() {
        StubServer server = TestAccount.start();
        TestAccount.login(server, 1);
        ActivityController<UserIntegralDetailActivity> detail = Robolectric.buildActivity(UserIntegralDetailActivity.class).setup();
        // Recreating before any tap rebuilds the pages from saved state, so each page has to bring
        // back its own type.
        detail.recreate();
        detail.get().findViewById(R.id.ll_assess).performClick();
        // Index 2 is the page ll_assess selects; the wait for two rows is this test's only check.
        RecyclerView list = detail.get().getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.rv_content);
        settle(() -> list.getAdapter().getItemCount() == 2);
    }
}
