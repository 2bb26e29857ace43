package com.ixvera.healthymall.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.areas.AccountArea;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * For tests: logs a stand-in user in as a successful login leaves the app, opens screens by
 * their route, waits for answers.
 */
public final class TestAccount {
    /** The stand-in login() started. */
    public static StubServer server;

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

    /** A fresh stand-in (start()) with user 1 logged in; answers his row. */
    public static Map<String, Object> login() {
        server = start();
        login(server, 1);
        return server.store().find("users", "id", 1);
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

    /** The next screen started from the application (routes) or from one of the given activities. */
    public static <T extends Activity> T next(Class<T> type, Activity... from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; intent == null && i < from.length; i++) {
            intent = shadowOf(from[i]).getNextStartedActivity();
        }
        assertNotNull("a screen was started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Idles the main looper until condition holds (answers arrive on real threads). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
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

    /** The rows a list holds (an adapter's empty view is no row). */
    public static int count(RecyclerView list) {
        return list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size()
                : list.getAdapter().getItemCount();
    }

    /** The row views of a list once it has count rows laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
