package com.ixvera.healthymall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ixvera.healthymall.home.Screens;
import com.ixvera.stubserver.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Test support for the cart, checkout, payment and address tests (on top of home's Screens). */
public final class Shop {
    public static StubServer server;

    /** A fresh stand-in, ARouter on this test's application and user 1 logged in; answers his row. */
    public static Map<String, Object> login() {
        server = Screens.start();
        Screens.login(server, 1);
        return server.store().find("users", "id", 1);
    }

    /** Gives a request whose answer shows nothing time to come back and be handled. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The dialog shown last. */
    public static Dialog lastDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** A tap after the click cool-down (a delayed message on the main looper) has passed. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
