/*
 * Formats durations and near-future dates as short strings, using whole seconds and Calendar
 * arithmetic.
 */
package com.ixvera.base.widget.calendar.base;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtil1 {

    /**
     * 倒计时文字 "时:分:秒"，例如 3725000 毫秒为 "01:02:05"。
     */
    public static String getGapTime(long millis) {
        return getGapTime(millis, true);
    }

    /**
     * 时长文字。showHour 为 false 时只有 "分:秒"（视频时长），分钟可以超过 59。
     */
    public static String getGapTime(long millis, boolean showHour) {
        // Negative input shows as zeros, and leftover milliseconds are dropped rather than
        // rounded. For example, 59999 without hours shows as 00:59.
        long seconds = Math.max(millis, 0) / 1000;
        if (showHour) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 今天之后第 days 天的日期，例如 "12月03日"。
     */
    public static String getNextCanlendarStr(int days) {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, and negative days go backwards.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime());
    }
}
