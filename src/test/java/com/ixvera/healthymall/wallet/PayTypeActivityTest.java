/*
 * Robolectric tests of PayTypeActivity paying order T1 against the stub server. setUp logs in a
 * test account, sets its pay password to 123456, inserts an unpaid order of 100.00 into the stub
 * store and launches the activity with matching extras. Each test picks a payment method and taps
 * pay, then drives the PasswordDialog when one appears. It then checks the outcome through the
 * order map, the user map and the next started activity: wrong password, unpaid Alipay, too little
 * balance, or being sent to set a first pay password.
 */
package com.ixvera.healthymall.wallet;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.healthymall.wallet.dialog.PasswordDialog;
import com.ixvera.stubserver.areas.AccountArea;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayTypeActivityTest {
    /**
     * Row of the logged-in account; tests write balance and password fields into it before paying.
     */
    private Map<String, Object> user;
    /**
     * The order map as inserted; assertions read status from this same map after the pay attempt.
     */
    private Map<String, Object> order;
    private PayTypeActivity activity;

    @Before
    public void setUp() {
        user = TestAccount.login();
        // Gives the account a known pay password, so "654321" is wrong and "123456" is right.
        AccountArea.setPayPassword(user, "123456");
        order = new LinkedHashMap<>();
        order.put("order_sn", "T1");
        order.put("user_id", user.get("id"));
        order.put("status", 0);
        order.put("payable_money", "100.00");
        // Expiry in epoch seconds, 900 s past now, which matches the "timeout" extra of 900.
        order.put("cancel_time", System.currentTimeMillis() / 1000 + 900);
        TestAccount.server.store().insert("orders", order);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTypeActivity.class)
                .putExtra("orderSn", "T1").putExtra("price", "100.00").putExtra("timeout", 900);
        // setup() runs the activity through create, start and resume, so its views can be found
        // and tapped at once.
        activity = Robolectric.buildActivity(PayTypeActivity.class, intent).setup().get();
    }

    @Test
    public void wrongPayPasswordIsRefused() throws Exception {
        // Chooses balance payment, which leads to the pay password dialog.
        tap(activity.findViewById(R.id.ll_wallet));
        tap(activity.findViewById(R.id.tv_pay));
        // The dialog opens asynchronously, so the test polls until the latest dialog is a
        // PasswordDialog.
        await(() -> TestAccount.lastDialog() instanceof PasswordDialog);
        Dialog dialog = TestAccount.lastDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("654321");
        tap(dialog.findViewById(R.id.tv_confirm));
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((Number) order.get("status")).intValue());
        // The balance stays at the account's 500.00, so nothing was debited.
        assertEquals("500.00", user.get("user_money"));
        // A refused payment starts no follow-up screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        tap(activity.findViewById(R.id.tv_aliPay));
        tap(activity.findViewById(R.id.tv_pay));
        // The Alipay path needs no password; the test waits for the payment-failure toast.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tooLittleBalanceIsRefused() throws Exception {
        // 50.00 is below the 100.00 payable, while the password is correct.
        user.put("user_money", "50.00");
        tap(activity.findViewById(R.id.ll_wallet));
        tap(activity.findViewById(R.id.tv_pay));
        await(() -> TestAccount.lastDialog() instanceof PasswordDialog);
        Dialog dialog = TestAccount.lastDialog();
        ((EditText) dialog.findViewById(R.id.et_text)).setText("123456");
        tap(dialog.findViewById(R.id.tv_confirm));
        // No toast is awaited here, so settle lets the pending request and its answer finish
        // before the checks.
        TestAccount.settle();
        assertEquals(0, ((Number) order.get("status")).intValue());
        assertEquals("50.00", user.get("user_money"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFirstPaymentWithoutAPayPasswordGoesToSetOne() throws Exception {
        // An empty stored pay password makes balance payment route to password setup instead of
        // the dialog.
        user.put("pay_password", "");
        tap(activity.findViewById(R.id.ll_wallet));
        tap(activity.findViewById(R.id.tv_pay));
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ixvera.dome.settings.PasswordUpActivity", next.getComponent().getClassName());
        // isFirstSet=true tells the setup screen that this is a first-time password.
        assertEquals(true, next.getBooleanExtra("isFirstSet", false));
    }
}
