package com.ixvera.healthymall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Test support for the cart, checkout, payment and address tests: the stand-in, a login, waits and taps. */
public final class Shop {
    public static StubServer server;

    /** A fresh stand-in and user 1 logged in. */
    public static Map<String, Object> login() {
        ARouter.init(RuntimeEnvironment.getApplication());
        server = StubServer.start();
        server.reset();
        Map<String, Object> user = server.store().find("users", "id", 1);
        AccountManger.getInstance().setUserToken(server.store().issueToken(user.get("id")));
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(user), UserInfo.class));
        return user;
    }

    /** Runs the main looper (and lets background requests finish) until the condition holds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition reached", condition.call());
    }

    /** The dialog shown last. */
    public static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** A tap after the click debounce (which reads the looper's clock) has passed. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
