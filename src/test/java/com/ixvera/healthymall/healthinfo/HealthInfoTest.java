/*
 * Checks the health-information screens against the stub backend. HealthInfoListActivity, opened
 * with a column name, selects that column's page in its ViewPager and lists the column's articles.
 * An article opens HealthInfoDetActivity with its recommended goods. The second test recreates the
 * column screen and checks that the chosen column survives.
 */
package com.ixvera.healthymall.healthinfo;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.count;
import static com.ixvera.healthymall.login.TestAccount.next;
import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.healthymall.R;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthInfoTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = TestAccount.start();
    }

    @Test
    public void columnListsItsArticlesAndAnArticleOpensWithItsGoods() {
        HealthInfoListActivity columns = Robolectric.buildActivity(HealthInfoListActivity.class,
                new Intent().putExtra("name", "运动健身")).setup().get();
        ViewPager pager = columns.findViewById(R.id.vp_content);
        // The adapter stays null until the two columns have arrived from the backend.
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // The "name" extra selects the second column, at index 1, as the current page.
        assertEquals(1, pager.getCurrentItem());
        RecyclerView tabs = columns.findViewById(R.id.rv_type);
        assertEquals("运动健身", ((TextView) row(tabs, 1).findViewById(R.id.tv_name)).getText().toString());

        // For getView to be non-null here, getItem(1) has to hand back the attached page fragment
        // rather than a new one.
        RecyclerView articles = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.rv_content);
        await(() -> count(articles) == 1);
        assertEquals("办公室十分钟拉伸", ((TextView) row(articles, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("10:00", ((TextView) row(articles, 0).findViewById(R.id.tv_time)).getText().toString());

        row(articles, 0).performClick();
        HealthInfoDetActivity detail = next(HealthInfoDetActivity.class, columns);
        RecyclerView goods = detail.findViewById(R.id.rv_recommend);
        TextView title = detail.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0 && count(goods) == 1);
        assertEquals("办公室十分钟拉伸", title.getText().toString());
        // After the detail has opened, the stored click count of article 3 is 3401; the list row
        // below is expected to show the same number.
        assertEquals(3401L, server.store().find("articles", "id", 3).get("click_count"));
        // The price cell must show the stored shop_price converted with String.valueOf and nothing
        // else, so no formatting is expected.
        assertEquals(String.valueOf(server.store().find("goods", "id", 2).get("shop_price")),
                ((TextView) row(goods, 0).findViewById(R.id.tv_price)).getText().toString());
        // the list took the new click count from the detail
        await(() -> ((TextView) row(articles, 0).findViewById(R.id.tv_playNum)).getText().toString().equals("3401"));
    }

    /** Rebuilt by the system (a rotation), the column page still lists its own column's articles. */
    @Test
    public void aRebuiltColumnPageKeepsItsColumn() {
        ActivityController<HealthInfoListActivity> columns = Robolectric.buildActivity(HealthInfoListActivity.class,
                new Intent().putExtra("name", "运动健身")).setup();
        ViewPager pager = columns.get().findViewById(R.id.vp_content);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // recreate() tears down the activity and rebuilds it from saved state, so the old pager
        // and fragments are gone and must be looked up again.
        columns.recreate();
        ViewPager again = columns.get().findViewById(R.id.vp_content);
        await(() -> again.getAdapter() != null && again.getCurrentItem() == 1);
        // The shown page is picked by its user-visible hint from the fragment manager's fragments;
        // findFirst().get() throws, failing the test, if no fragment is visible.
        Fragment shown = columns.get().getSupportFragmentManager().getFragments().stream().filter(Fragment::getUserVisibleHint).findFirst().get();
        RecyclerView articles = shown.getView().findViewById(R.id.rv_content);
        await(() -> count(articles) == 1);
        assertEquals("办公室十分钟拉伸", ((TextView) row(articles, 0).findViewById(R.id.tv_title)).getText().toString());
    }
}
