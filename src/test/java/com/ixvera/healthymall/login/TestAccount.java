package com.ixvera.healthymall.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.areas.AccountArea;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * For tests: logs a stand-in user in as a successful login leaves the app, opens screens by
 * their route, waits for answers.
 */
public final class TestAccount {

    /** The stand-in, reset to its seed, with nobody logged in; ARouter and ActivityUtils (re)started on this test's application. */
    public static StubServer start() {
        Utils.init(RuntimeEnvironment.getApplication());
        StubServer server = StubServer.start();
        server.reset();
        AccountManger.getInstance().logout();
        ARouter.openDebug();
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notYetStarted) {
            // first run in this sandbox
        }
        ARouter.init(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Logs user id of the stand-in in: a fresh token and the user's info in AccountManger. */
    public static String login(StubServer server, long id) {
        String token = server.store().issueToken(id);
        AccountManger.getInstance().setUserToken(token);
        Gson gson = new Gson();
        String json = gson.toJson(AccountArea.userinfo(server.store().find("users", "id", id)));
        AccountManger.getInstance().setUserInfo(gson.fromJson(json, UserInfo.class));
        return token;
    }

    /** Navigates to path and starts the activity the route opened. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String path, Bundle extras) {
        ARouter.getInstance().build(path).with(extras).navigation();
        return (T) launchNext();
    }

    /** Starts the activity the app asked for last. */
    public static Activity launchNext() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", intent);
        try {
            Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until condition holds (answers arrive on real threads). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition met in time", condition.getAsBoolean());
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
    }

    /** The view under root that shows text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
