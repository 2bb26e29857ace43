/*
 * Drives one CountDownTimer per instance, which writes the remaining time into a TextView each
 * second as the prefix plus mm:ss and calls an optional callback at the end. The duration is read
 * from the static millisInFuture when halfHourTimers is called, so instances started later pick up
 * any change to it.
 */
package com.ixvera.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时，把剩余时间（分:秒）写进 TextView，结束时回调。
 */
public class TimerUtil {
    /**
     * 倒计时总时长（毫秒），所有 TimerUtil 共用，创建前赋值。
     */
    public static long millisInFuture;

    private final TextView textView;
    private final String prefix;
    private CountDownTimer timer;
    private OnTimeFinishCallback callback;

    public TimerUtil(TextView textView, String prefix) {
        this.textView = textView;
        this.prefix = prefix == null ? "" : prefix;
    }

    public void setOnTimeFinishCallback(OnTimeFinishCallback callback) {
        this.callback = callback;
    }

    /**
     * 开始倒计时（如支付的半小时时限），剩余时间已用完时立即结束。
     */
    public void halfHourTimers() {
        // Cancels any running timer first, so repeated starts never leave two timers writing to
        // the same view.
        onDestroy();
        // A negative duration is clamped to 0, which finishes almost at once.
        timer = new CountDownTimer(Math.max(millisInFuture, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 125000 ms gives 125 seconds, shown as "02:05"; past 99 minutes the minutes field
                // simply grows wider.
                long seconds = millisUntilFinished / 1000;
                textView.setText(prefix + String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        timer.start();
    }

    public void onDestroy() {
        if (timer != null) {
            // Once cancelled, the timer does not call the finish callback.
            timer.cancel();
            timer = null;
        }
    }

    public interface OnTimeFinishCallback {
        void onFinish();
    }
}
