package com.ixvera.base.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：两次点击间隔不足 {@link #MIN_DELAY_TIME} 毫秒时，后一次不算数。
 */
public class ClickUtil {
    private static final long MIN_DELAY_TIME = 500;

    private static long lastClickTime = -MIN_DELAY_TIME;
    private static int lastViewId = View.NO_ID;
    private static long lastViewClickTime = -MIN_DELAY_TIME;

    /**
     * 任意两次点击之间的防抖。
     */
    public static synchronized boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 同一个控件的重复点击防抖，点不同的控件不受影响。
     */
    public static synchronized boolean canClick(View v) {
        long now = SystemClock.elapsedRealtime();
        int id = v == null ? View.NO_ID : v.getId();
        if (id == lastViewId && now - lastViewClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastViewId = id;
        lastViewClickTime = now;
        return true;
    }
}
