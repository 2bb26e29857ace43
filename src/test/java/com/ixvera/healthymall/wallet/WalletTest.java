/*
 * Robolectric tests of the wallet screens, covering balance, withdrawal, account binding and
 * recharge, against a StubServer whose user 1 row is held in `user`. Screens are opened through
 * ARouter paths or by clicks, and open() waits until a start is pending on the application or a
 * given activity before handing over to TestAccount.next. settle() drives the main looper in 50 ms
 * steps, with short real sleeps, until a condition holds. Tests write into the user row before
 * opening a screen, then assert both the UI text and the rows and tables the server changed.
 */
package com.ixvera.healthymall.wallet;

import static com.ixvera.healthymall.login.TestAccount.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.wallet.binding.BindingBankPayActivity;
import com.ixvera.healthymall.wallet.dialog.PasswordDialog;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.areas.AccountArea;
import com.ixvera.ui.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WalletTest {
    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        // Each test starts the stub server and logs in as user 1, so later screens talk to it as
        // that user.
        server = TestAccount.start();
        TestAccount.login(server, 1);
        // This is the store's own row for user 1; tests put balances into it, and screens show
        // those balances.
        user = server.store().find("users", "id", 1);
        // Clears the latest toast so one left from an earlier test can't satisfy toast().
        ShadowToast.reset();
    }

    /** Idles the main looper, letting its clock run, until the condition holds. */
    public static void settle(BooleanSupplier condition) {
        // At most 300 rounds, each advancing the looper clock 50 ms and sleeping 10 ms, which is
        // about 15 s of looper time; the assert then fails if the condition never held.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives background request threads time to answer between looper
                // runs.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition reached", condition.getAsBoolean());
    }

    /** The screen the route starts, once started. */
    public static <T extends Activity> T open(String path, Class<T> type, Activity... from) {
        // A null path means a click has already triggered the start, so open only waits for it.
        if (path != null) {
            ARouter.getInstance().build(path).navigation();
        }
        settle(() -> {
            // A start can be recorded on the application or on any activity passed as `from`, so
            // every one is checked.
            boolean started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            for (Activity a : from) {
                started |= shadowOf(a).peekNextStartedActivity() != null;
            }
            return started;
        });
        return TestAccount.next(type, from);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The expected text is the receiver, so a missing toast (null) gives false instead of
     * throwing.
     */
    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Enters the amount on the withdraw screen and confirms with the pay password. */
    private void withdraw(WithdrawActivity screen, String money, String password) {
        ((EditText) screen.findViewById(R.id.et_money)).setText(money);
        screen.findViewById(R.id.tv_withdraw).performClick();
        // The password dialog appears only after the amount is accepted, so the test waits until
        // it is both the latest dialog and showing.
        settle(() -> ShadowDialog.getLatestDialog() instanceof PasswordDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void walletShowsTheStandInsBalance() {
        // Balances set on the row before the screen opens are what the wallet should load and
        // show.
        user.put("user_money", "321.50");
        user.put("freeze_money", "12.00");
        UserWalletActivity wallet = open("/wallet/user_wallet", UserWalletActivity.class);
        settle(() -> text(wallet, R.id.tv_user_money).equals("321.50"));
        assertEquals("12.00", text(wallet, R.id.tv_freeze_money));
        // Loading the wallet also updates the user info cached in AccountManger.
        assertEquals("321.50", AccountManger.getInstance().getUserInfo().getUser_money());
    }

    @Test
    public void withdrawWithinTheRulesFreezesTheAmountAndShowsInTheDetail() {
        AccountArea.setPayPassword(user, "123456");
        WithdrawActivity screen = open("/wallet/withdraw", WithdrawActivity.class);
        // The bound payout account loads asynchronously, so the test waits until its label is
        // filled.
        settle(() -> text(screen, R.id.tv_account).equals("支付宝 13800000001（张三）"));
        // Withdrawing 120.5 of 500.00 leaves 379.50 and freezes 120.50; stored amounts have two
        // decimals, while the review screen shows the amount as typed.
        withdraw(screen, "120.5", "123456");
        SubmitReviewActivity review = open(null, SubmitReviewActivity.class, screen);
        assertEquals("提现金额 120.5 元", text(review, R.id.tv_money));
        assertEquals("379.50", user.get("user_money"));
        assertEquals("120.50", user.get("freeze_money"));
        // Exactly one withdrawal record is created.
        assertEquals(1, server.store().list("withdraws").size());

        review.findViewById(R.id.tv_withdraw_detail).performClick();
        WithdrawDetailActivity detail = open(null, WithdrawDetailActivity.class, review);
        RecyclerView list = detail.findViewById(R.id.rv_content);
        // The detail list fills after a request, so the test waits for its single row.
        settle(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("+120.50", ((TextView) row(list, 0).findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("提现冻结（审核中）", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void withdrawOverTheBalanceOrWithoutAnAccountIsRefused() {
        AccountArea.setPayPassword(user, "123456");
        WithdrawActivity screen = open("/wallet/withdraw", WithdrawActivity.class);
        settle(() -> text(screen, R.id.tv_account).startsWith("支付宝"));
        // 500.01 is one cent over the 500.00 balance, so the withdrawal is refused and the balance
        // is unchanged.
        withdraw(screen, "500.01", "123456");
        settle(() -> toast("余额不足"));
        assertEquals("500.00", user.get("user_money"));

        // Empties the bound accounts, so a newly opened withdraw screen finds none.
        server.store().list("bind_accounts").clear();
        WithdrawActivity unbound = open("/wallet/withdraw", WithdrawActivity.class);
        settle(() -> text(unbound, R.id.tv_account).equals("请先绑定收款账户"));
        ((EditText) unbound.findViewById(R.id.et_money)).setText("50");
        unbound.findViewById(R.id.tv_withdraw).performClick();
        // Checked right after the click with no settle, so this toast comes without waiting on the
        // server.
        assertTrue(toast("请先绑定收款账户"));
        assertTrue(server.store().list("withdraws").isEmpty());
        // No withdrawal row and no frozen money after either refusal.
        assertEquals("0.00", user.get("freeze_money"));
    }

    @Test
    public void bindingWithAWrongCodeIsRefused() {
        BindingBankPayActivity screen = open("/wallet/binding_bank_pay", BindingBankPayActivity.class);
        // This route opens with the bank fields shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_bank).getVisibility());
        screen.findViewById(R.id.tv_get_code).performClick();
        // Waits until the stub store has issued a code for the account's phone.
        settle(() -> server.store().lastCode("13800000001", "4") != null);
        String code = server.store().lastCode("13800000001", "4");
        ((EditText) screen.findViewById(R.id.et_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.et_account)).setText("6222000011112222");
        ((EditText) screen.findViewById(R.id.et_bank_name)).setText("工商银行");
        ((EditText) screen.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        // The code sent is chosen to differ from the real one: "111111" if the real one is
        // "000000", otherwise "000000".
        screen.findViewById(R.id.tv_submit).performClick();
        settle(() -> toast("验证码错误"));
        // The refused submit stores no account of type 3.
        assertNull(server.store().find("bind_accounts", "type", 3));

        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        // Runs the looper clock one second before the second submit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(R.id.tv_submit).performClick();
        // A successful binding finishes the screen.
        settle(screen::isFinishing);
        assertEquals("工商银行", server.store().find("bind_accounts", "type", 3).get("bank_name"));
    }

    @Test
    public void rechargeStaysUnpaid() {
        RechargeActivity screen = open("/wallet/recharge", RechargeActivity.class);
        ((EditText) screen.findViewById(R.id.et_money)).setText("50");
        screen.findViewById(R.id.tv_aliPay).performClick();
        // Ticks the agreement box before submitting the recharge.
        screen.findViewById(R.id.cb_agreement).performClick();
        screen.findViewById(R.id.tv_recharge).performClick();
        settle(() -> toast("支付失败"));
        // The recharge row is created with money 50.00 and status 0 even though payment failed,
        // and the balance is untouched.
        Map<String, Object> recharge = server.store().list("recharges").get(0);
        assertEquals("50.00", recharge.get("money"));
        assertEquals(0L, ((Number) recharge.get("status")).longValue());
        assertEquals("500.00", user.get("user_money"));
    }
}
