/*
 * Robolectric tests of the login screens: password and code login, local checks on empty fields,
 * registration with agreement, password reset and an expired session. Screens are opened through
 * their ARouter routes, and verification codes are read from the StubServer's store instead of
 * arriving by SMS. Success is shown by the screen finishing and by AccountManger's state, failure
 * by toasts and by what the store holds.
 */
package com.ixvera.healthymall.login;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.click;
import static com.ixvera.healthymall.login.TestAccount.open;
import static com.ixvera.healthymall.login.TestAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixvera.healthymall.intercept.TokenInterceptor;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {
    /**
     * The seed user with this number has id 1, which the successful logins check.
     */
    private static final String MOBILE = "13800000001";
    private StubServer server;

    /**
     * Each test starts from the reset seed with nobody logged in.
     */
    @Before
    public void setUp() {
        server = TestAccount.start();
    }

    /**
     * Returns right after the click; callers wait for the answer themselves.
     */
    private LoginActivity passwordLogin(String password) {
        LoginActivity login = open("/login/login", null);
        type(login, R.id.et_phone, MOBILE);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    /**
     * Polls the store until a code for this number and purpose is recorded, then reads it again.
     */
    private String code(String mobile, String type) {
        await(() -> server.store().lastCode(mobile, type) != null);
        return server.store().lastCode(mobile, type);
    }

    @Test
    public void passwordLoginStoresUserAndToken() {
        LoginActivity login = passwordLogin("123456");
        // The screen finishes only after a successful answer.
        await(login::isFinishing);
        assertEquals("1", AccountManger.getInstance().getUserId());
        // The saved token must belong to the seed user, checked through the server's token table.
        Map<String, Object> user = server.store().userByToken(AccountManger.getInstance().getUserToken());
        assertEquals(MOBILE, user.get("mobile"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        passwordLogin("654321");
        // The refusal comes back from the server, so the toast is waited for.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() {
        LoginActivity login = open("/login/login", null);
        // Each toast is read straight after the click with no wait, so these checks have to run
        // before any request.
        click(login, R.id.tv_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Switching to code login, clearing the number and asking for a code must also be stopped
        // locally.
        click(login, R.id.tv_switch_login);
        type(login, R.id.et_phone, "");
        click(login, R.id.tv_send_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An empty outbox shows no code request reached the server.
        assertTrue(server.store().list("sms_outbox").isEmpty());
        assertFalse(AccountManger.getInstance().isLogin());
    }

    @Test
    public void codeLogin() {
        LoginActivity login = open("/login/login", null);
        click(login, R.id.tv_switch_login);
        type(login, R.id.et_phone, MOBILE);
        click(login, R.id.tv_send_code);
        // The code is read from the store once the send request has recorded it.
        type(login, R.id.et_code, code(MOBILE, LoginActivity.CODE_TYPE_LOGIN));
        click(login, R.id.tv_login);
        await(login::isFinishing);
        assertEquals("1", AccountManger.getInstance().getUserId());
    }

    @Test
    public void registerWithCodeAndAgreement() {
        RegisterActivity register = open("/login/register", null);
        TextView agreement = register.findViewById(R.id.tv_agreement);
        // Waits for the agreement link text to load before filling the form.
        await(() -> "《用户协议》".contentEquals(agreement.getText()));
        type(register, R.id.et_phone, "13900000002");
        click(register, R.id.tv_send_code);
        type(register, R.id.et_code, code("13900000002", RegisterActivity.CODE_TYPE_REGISTER));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_again, "abc123");
        click(register, R.id.tv_register);
        // With the box unchecked, registration is refused locally even though the other fields are
        // valid.
        assertEquals("请阅读并同意《用户协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) register.findViewById(R.id.cb_agreement)).setChecked(true);
        click(register, R.id.tv_register);
        await(register::isFinishing);
        Map<String, Object> user = server.store().find("users", "mobile", "13900000002");
        // The session belongs to the newly stored user, whose id is compared as a string.
        assertEquals(String.valueOf(user.get("id")), AccountManger.getInstance().getUserId());
        // The store must not keep the password as typed.
        assertNotEquals("abc123", user.get("password"));
    }

    @Test
    public void resetPasswordWithCode() {
        ForgetPasswordActivity forget = open("/login/forget", null);
        type(forget, R.id.et_phone, MOBILE);
        click(forget, R.id.tv_send_code);
        type(forget, R.id.et_code, code(MOBILE, ForgetPasswordActivity.CODE_TYPE_FORGET));
        type(forget, R.id.et_password, "new123a");
        type(forget, R.id.et_password_again, "new123a");
        click(forget, R.id.tv_submit);
        await(forget::isFinishing);
        // Logging in with the new password is what proves the reset took effect.
        LoginActivity login = passwordLogin("new123a");
        await(login::isFinishing);
        assertTrue(AccountManger.getInstance().isLogin());
    }

    @Test
    public void expiredSessionLogsOutAndShowsDialog() {
        // Added so answers carrying an ended-session code are handled by TokenInterceptor.
        NetSetting.getInstance().addNetworkInterceptor(new TokenInterceptor());
        // login() returns the fresh token, which is marked ended with code -202.
        server.store().endToken(TestAccount.login(server, 1), -202);
        // Opening this screen makes an authenticated request that meets the ended token.
        open("/settings/feedback_record", null);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(AccountManger.getInstance().isLogin());
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView again = TestAccount.findText(dialog.getWindow().getDecorView(), "重新登录");
        assertTrue(TestAccount.findText(dialog.getWindow().getDecorView(), "登录已过期，请重新登录") != null);
        again.performClick();
        // The dialog's button starts the login screen, read as the next started activity.
        assertTrue(TestAccount.launchNext() instanceof LoginActivity);
    }
}
