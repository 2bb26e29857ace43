/*
 * Debounces taps by treating a pending delayed message on a main-thread Handler as the cooldown
 * flag, with one global slot and one slot per View. Nothing handles the messages; they exist only
 * so that hasMessages can see them until they expire.
 */
package com.ixvera.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 防止重复点击：一次点击之后 {@link #MIN_DELAY_TIME} 毫秒内再点不算数。
 * 冷却期是主线程消息队列里的一条延时消息，消息到期前视为冷却中（只在主线程调用）。
 */
public class ClickUtil {
    private static final long MIN_DELAY_TIME = 500;
    private static final int WHAT_ANY = 1;
    private static final int WHAT_VIEW = 2;

    private static Handler handler;

    /**
     * Lazily creates the shared Handler, bound to the main looper.
     */
    private static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * 任意两次点击之间的防抖。
     */
    public static boolean canClick() {
        Handler h = handler();
        if (h.hasMessages(WHAT_ANY)) {
            return false;
        }
        // The first call returns true and opens a 500 ms window; a call at 300 ms sees the message
        // and returns false, and a call at 600 ms is allowed again.
        h.sendEmptyMessageDelayed(WHAT_ANY, MIN_DELAY_TIME);
        return true;
    }

    /**
     * 同一个控件的重复点击防抖，点别的控件不受影响。
     */
    public static boolean canClick(View v) {
        Handler h = handler();
        // Messages are matched by the View object itself, so two different views never block each
        // other.
        if (h.hasMessages(WHAT_VIEW, v)) {
            return false;
        }
        h.sendMessageDelayed(h.obtainMessage(WHAT_VIEW, v), MIN_DELAY_TIME);
        return true;
    }
}
