/*
 * Tests AccountManger's persistence. One instance sets a token and user info and saves them, and
 * the token appears as NetSetting's token header. Instances built through the private constructor
 * act as a restart and must read the same login back from storage. After logout, both the header
 * and the saved state are empty.
 */
package com.ixvera.ui.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.ui.base.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountMangerTest {

    /** A new instance reads what the store saved, as after an app restart. */
    private static AccountManger restart() throws Exception {
        // Reflection reaches the private no-arg constructor and bypasses getInstance(), so the new
        // instance has only what was stored.
        Constructor<AccountManger> c = AccountManger.class.getDeclaredConstructor();
        c.setAccessible(true);
        return c.newInstance();
    }

    @Test
    public void loginSurvivesRestartIsSentAndLogoutClearsIt() throws Exception {
        AccountManger am = AccountManger.getInstance();
        am.setUserToken("tok-1");
        am.setUserInfo(new Gson().fromJson("{\"id\":\"7\",\"user_nickname\":\"Ann\",\"user_money\":\"1.00\"}", UserInfo.class));
        // The balance is changed on the object getUserInfo() returns after it was set, and the
        // restart shows 5.50, so saveUserInfo() stored the edited object.
        am.getUserInfo().setUser_money("5.50");
        am.saveUserInfo();
        // Setting the token also puts it into NetSetting's headers under TOKEN_HEADER.
        assertEquals("tok-1", NetSetting.getInstance().getHeaders().get(NetSetting.TOKEN_HEADER));

        AccountManger again = restart();
        assertTrue(again.isLogin());
        assertEquals("7", again.getUserId());
        assertEquals("Ann", again.getUserName());
        assertEquals("tok-1", again.getUserToken());
        assertEquals("5.50", again.getUserInfo().getUser_money());

        am.logout();
        // Logout removes the token header as well as the stored login.
        assertNull(NetSetting.getInstance().getHeaders().get(NetSetting.TOKEN_HEADER));
        AccountManger after = restart();
        assertFalse(after.isLogin());
        // After logout getUserInfo() still returns an object, but with a null id.
        assertNull(after.getUserInfo().id);
        assertNull(after.getUserToken());
    }
}
