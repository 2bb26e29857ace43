/*
 * Process-wide singleton that keeps every registered Activity in creation order, so the app can
 * close all of them in one call.
 */
package com.ixvera.base.baseapp;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理：QuickActivity 创建时入栈、销毁时出栈，用于退出应用
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 结束所有 Activity；isBackground 为 false 时再结束进程
     */
    public void AppExit(Context context, boolean isBackground) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Cleared here because each activity's onDestroy runs later; its removeActivity then finds
        // nothing, and Stack.remove simply returns false.
        activityStack.clear();
        if (!isBackground) {
            // Ends the process at once, so the finished activities' onDestroy may never run.
            System.exit(0);
        }
    }
}
