package com.ixvera.healthymall.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * What the home and message tests share: the stand-in from its seed, ARouter on this test's
 * application, logging in as a seed user, waiting for answers and following started screens.
 */
public final class Screens {
    private Screens() {
    }

    /** Resets the stand-in, logs out and (re)starts ARouter on the current application. */
    public static StubServer start() {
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

    /** Logs in as the seed user with this id, as a login would. */
    public static void login(StubServer server, long userId) {
        AccountManger.getInstance().setUserToken(server.store().issueToken(userId));
        AccountManger.getInstance().setUserInfo(new Gson().fromJson(new Gson().toJson(server.store().find("users", "id", userId)), UserInfo.class));
    }

    /** Idles the main looper until the condition holds (the background requests are real). */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition reached", condition.getAsBoolean());
    }

    /** The next screen started from the application (routes) or from one of the given activities. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> type, Activity... from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        for (int i = 0; intent == null && i < from.length; i++) {
            intent = shadowOf(from[i]).getNextStartedActivity();
        }
        assertNotNull("a screen was started", intent);
        assertTrue(intent.getComponent().getClassName(), type.getName().equals(intent.getComponent().getClassName()));
        return Robolectric.buildActivity(type, intent).setup().get();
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
