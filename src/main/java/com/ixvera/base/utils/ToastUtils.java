/*
 * Shows short text toasts, either in the default position or centred with a duration the caller
 * chooses.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void show(Context context, String msg) {
        // The application context keeps the toast from holding on to an activity that may be
        // closing.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 居中显示，时长由调用方给（Toast.LENGTH_SHORT / LENGTH_LONG）。
     */
    public static void showCustom(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
