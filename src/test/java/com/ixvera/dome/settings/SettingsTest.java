/*
 * End-to-end Robolectric tests of the settings screens against an in-process stub server. They
 * cover logging out, changing the login and payment passwords, changing the phone number with
 * verification codes, sending feedback, and the version check. setUp starts the server and logs in
 * user 1. Screens are then driven through the TestAccount helpers by route, typing and clicks, and
 * the results are checked in the server's stored user record or the app's account state. Replies
 * are asynchronous, so results are waited on with await rather than asserted at once.
 */
package com.ixvera.dome.settings;

import static com.ixvera.healthymall.login.TestAccount.await;
import static com.ixvera.healthymall.login.TestAccount.click;
import static com.ixvera.healthymall.login.TestAccount.open;
import static com.ixvera.healthymall.login.TestAccount.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.dome.settings.adapter.FeedbackRecordAdapter;
import com.ixvera.healthymall.login.LoginActivity;
import com.ixvera.healthymall.login.TestAccount;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.areas.AccountArea;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.manager.AccountManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsTest {
    private StubServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        server = TestAccount.start();
        TestAccount.login(server, 1);
        // The test later reads this map after requests and sees the server's changes, so it is the
        // live stored row.
        user = server.store().find("users", "id", 1);
    }

    private String code(String mobile, String type) {
        // The code appears in the store only after the send-code request is handled, so this waits
        // for it before reading it for the given number and code type.
        await(() -> server.store().lastCode(mobile, type) != null);
        return server.store().lastCode(mobile, type);
    }

    @Test
    public void logOut() {
        SettingActivity settings = open("/settings/settings", null);
        click(settings, R.id.tv_logout);
        // Logging out must clear the login state, close settings and start the login screen next.
        assertFalse(AccountManger.getInstance().isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(TestAccount.launchNext() instanceof LoginActivity);
    }

    @Test
    public void changeLoginPasswordNeedsTheOldOne() {
        // Keeps the stored hash so the test can show that a wrong old password leaves it
        // unchanged.
        Object hash = user.get("password");
        ChangePasswordActivity change = open("/settings/modify", null);
        type(change, R.id.et_old_password, "wrong1");
        type(change, R.id.et_password, "abc1234");
        type(change, R.id.et_password_again, "abc1234");
        click(change, R.id.tv_submit);
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(hash, user.get("password"));
        // With the correct old password, the same form submits, finishes and changes the stored
        // hash.
        type(change, R.id.et_old_password, "123456");
        click(change, R.id.tv_submit);
        await(change::isFinishing);
        assertNotEquals(hash, user.get("password"));
    }

    @Test
    public void setPayPasswordThenChangeItWithCode() {
        Bundle first = new Bundle();
        // With isFirstSet, only the new password and its repeat are entered.
        first.putBoolean("isFirstSet", true);
        PasswordUpActivity set = open("/settings/password_up", first);
        type(set, R.id.et_password, "123456");
        type(set, R.id.et_password_again, "123456");
        click(set, R.id.tv_submit);
        await(set::isFinishing);
        AccountArea.checkPayPassword(user, "123456");

        Bundle reset = new Bundle();
        reset.putInt("modifyType", 2);
        reset.putInt("isModify", 2);
        ModifyPwdActivity modify = open("/settings/modifyPwd", reset);
        click(modify, R.id.tv_send_code);
        // Reads the code the server recorded for 13800000001 and types it in.
        type(modify, R.id.et_code, code("13800000001", ModifyPwdActivity.CODE_TYPE));
        type(modify, R.id.et_password, "654321");
        type(modify, R.id.et_password_again, "654321");
        click(modify, R.id.tv_submit);
        await(modify::isFinishing);
        AccountArea.checkPayPassword(user, "654321");
    }

    @Test
    public void changePhoneWithCodes() {
        OldPasswordActivity old = open("/settings/modify_old", null);
        click(old, R.id.tv_send_code);
        type(old, R.id.et_code, code("13800000001", OldPasswordActivity.CODE_TYPE));
        click(old, R.id.tv_next);
        await(old::isFinishing);
        // Verifying the old number finishes that screen; the new-phone screen is then taken with
        // launchNext.
        ModifyPhoneActivity phone = (ModifyPhoneActivity) TestAccount.launchNext();
        type(phone, R.id.et_phone, "13900000003");
        click(phone, R.id.tv_send_code);
        type(phone, R.id.et_code, code("13900000003", ModifyPhoneActivity.CODE_TYPE));
        click(phone, R.id.tv_submit);
        await(phone::isFinishing);
        // The new number must reach both the server's record and the locally cached user info.
        assertEquals("13900000003", user.get("mobile"));
        assertEquals("13900000003", AccountManger.getInstance().getUserInfo().mobile);
    }

    @Test
    public void feedbackShowsInRecords() {
        FeedBackActivity feedback = open("/settings/feedback", null);
        type(feedback, R.id.et_content, "物流太慢");
        click(feedback, R.id.tv_submit);
        TextView content = feedback.findViewById(R.id.et_content);
        // The input being emptied marks that the submit went through.
        await(() -> content.length() == 0);
        // The next started activity is taken as the records list, which must show exactly the one
        // entry just sent.
        FeedbackRecordActicity records = (FeedbackRecordActicity) TestAccount.launchNext();
        RecyclerView list = records.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("物流太慢", ((FeedbackRecordAdapter) list.getAdapter()).getItem(0).getContent());
    }

    @Test
    public void updateCheckOffersNewerVersion() {
        TextView update = ((AboutUsActivity) open("/settings/about", null)).findViewById(R.id.tv_update);
        // With the stored version unchanged, the screen reports that it is up to date.
        await(() -> "已是最新版本".contentEquals(update.getText()));
        Map<String, Object> version = server.store().find("app_versions", "app_ident", "user-android");
        // Raising the stored version and its name makes a freshly opened screen offer V1.8.
        version.put("version", "18");
        version.put("version_name", "1.8");
        TextView newer = ((AboutUsActivity) open("/settings/about", null)).findViewById(R.id.tv_update);
        await(() -> "发现新版本 V1.8，点击更新".contentEquals(newer.getText()));
    }
}
