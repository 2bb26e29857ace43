/*
 * Robolectric tests for the base activity and fragment. They check the order of QuickActivity's
 * creation hooks, its ButterKnife binding and EventBus registration, QuickFragment's lazy-load
 * hook, and the two-button dialog. A shared static log records what each hook did, so call order
 * is compared as a string. Each test clears the log first, because the static list outlives a
 * single test.
 */
package com.ixvera.base.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ixvera.base.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickActivityTest {
    static final List<String> log = new ArrayList<>();

    /**
     * Subclass that turns each hook into a log entry. It uses the base two-button dialog layout,
     * so there is a real title view to bind.
     */
    public static class Probe extends QuickActivity {
        TextView tvTitle;

        @Override protected int getContentViewLayoutID() { return R.layout.base_dialog_two_btn; }
        @Override protected boolean isLoadDefaultTitleBar() { return true; }
        @Override protected boolean isUseEventBus() { return true; }
        @Override protected void initPUserInfo() { }
        @Override protected void getIntentData(Intent intent) { log.add("intent " + intent.getStringExtra("id")); }
        @Override protected void getBundleData(Bundle extras) { log.add("bundle"); }
        @Override protected void setStatusBarView() { log.add("statusBar"); }
        @Override protected void initViewsAndEvents() {
            // Logs whether binding had already happened, and whether EventBus registration had
            // already happened, when this hook runs.
            log.add("init bound=" + (tvTitle != null) + " bus=" + EventBus.getDefault().isRegistered(this));
        }
        /**
         * Subscriber method that lets the test see events delivered after registration.
         */
        @Subscribe public void onEvent(String msg) { log.add("event " + msg); }
    }

    /** ButterKnife finds this as Probe's generated binding. */
    public static class Probe_ViewBinding implements Unbinder {
        private Probe target;
        public Probe_ViewBinding(Probe target, View source) {
            this.target = target;
            // Binds the title view and writes a log entry, so the test can see where binding falls
            // among the hooks.
            target.tvTitle = source.findViewById(R.id.tv_dialog_title);
            log.add("bind");
        }
        /**
         * Clearing the field here is what the test checks after destroy.
         */
        @Override public void unbind() { target.tvTitle = null; }
    }

    /**
     * Fragment probe that logs its normal init hook and its lazy init hook.
     */
    public static class LazyProbe extends QuickFragment {
        @Override protected int getContentViewLayoutID() { return R.layout.base_dialog_two_btn; }
        @Override protected void initViewsAndEvents(View rootView, Bundle saved) { log.add("init"); }
        @Override public void lazyInit(View rootView, Bundle saved) { log.add("lazy"); }
        @Override protected boolean isUseEventBus() { return false; }
        @Override protected void initPUserInfo() { }
    }

    @Test
    public void onCreateRunsHooksBindingAndEventBusInOrder() {
        log.clear();
        Intent intent = new Intent().putExtra("id", "7");
        ActivityController<Probe> c = Robolectric.buildActivity(Probe.class, intent).setup();
        // Expected order: intent data, bundle extras, view binding, status bar, then
        // initViewsAndEvents. bus=false shows that EventBus registration comes after that last
        // hook.
        assertEquals("[intent 7, bundle, bind, statusBar, init bound=true bus=false]", log.toString());
        // isLoadDefaultTitleBar returns true, so the default title bar must be loaded and attached
        // to a parent.
        assertTrue(c.get().actionBar.getParent() != null);
        EventBus.getDefault().post("hi");
        assertEquals("event hi", log.get(log.size() - 1));
        // Destroy must unbind the views and unregister from EventBus.
        c.destroy();
        assertNull(c.get().tvTitle);
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void bundleHookSkippedWithoutExtras() {
        log.clear();
        // An Intent with no extras must not reach getBundleData.
        Robolectric.buildActivity(Probe.class, new Intent()).setup();
        assertFalse(log.contains("bundle"));
    }

    @Test
    public void fragmentLoadsOnceOnFirstVisibility() {
        log.clear();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LazyProbe f = new LazyProbe();
        // The fragment is marked invisible before it is added, so creation runs only the normal
        // init.
        f.setUserVisibleHint(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("[init]", log.toString());
        // Visible, hidden, then visible again: the lazy hook must run on the first visible and
        // never again.
        f.setUserVisibleHint(true);
        f.setUserVisibleHint(false);
        f.setUserVisibleHint(true);
        assertEquals("[init, lazy]", log.toString());
    }

    @Test
    public void twoButtonDialogClosesThenCallsBack() {
        log.clear();
        Probe a = Robolectric.buildActivity(Probe.class, new Intent()).setup().get();
        QuickActivity.IDialogListener l = new QuickActivity.IDialogListener() {
            @Override public void leftClick() { log.add("left"); }
            @Override public void rightClick() { log.add("right"); }
        };
        a.showTwoBtnDialog("标题", "内容", "取消", "确定", l);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("内容", ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString());
        // Clicking the right button must dismiss the dialog; its callback is checked at the end of
        // the test.
        d.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(d.isShowing());
        // This overload takes no title, so the title view must be hidden.
        a.showTwoBtnDialog("删除？", "取消", "确定", l);
        d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.tv_dialog_title).getVisibility());
        d.findViewById(R.id.tv_dialog_left).performClick();
        // right came from the first dialog and left from the second, in that order, so each button
        // called its own listener method once.
        assertEquals("right", log.get(log.size() - 2));
        assertEquals("left", log.get(log.size() - 1));
    }
}
