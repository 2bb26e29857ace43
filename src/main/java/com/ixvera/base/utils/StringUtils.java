/*
 * Holds string helpers: null-safe conversion and parsing, price and count formatting,
 * query-parameter lookup, phone and date parsing, list joining, clipboard copy and manual line
 * breaking for a TextView. The parsers return a fixed fallback (0, "" or null) instead of
 * throwing, and autoSplitText depends on the view having been laid out already.
 */
package com.ixvera.base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null 时返回 ""。
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 解析失败（null、空串、非数字）时为 0。
     */
    public static double toDouble(String str) {
        try {
            // Leading and trailing spaces are allowed; a null string throws inside the try and so
            // also gives 0.
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int toInt(String str) {
        try {
            // "12.5" and values beyond int range such as "3000000000" both give 0.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long toLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 价格显示：小数点及其后的部分按 size 倍缩小，例如 "¥ 12.50" 中的 ".50"。null 时返回 null。
     */
    public static CharSequence changTVsize(String value, float size) {
        if (value == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(value);
        // Only the first dot counts: in "¥ 12.50" the dot is at index 4, so the span covers ".50"
        // to the end.
        int dot = value.indexOf('.');
        if (dot >= 0) {
            spannable.setSpan(new RelativeSizeSpan(size), dot, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 数量显示：一万以下原样，一万及以上以"万"为单位保留一位小数（舍去），例如 12345 为 "1.2万"。
     */
    public static String getWanStr(int num) {
        if (num < 10000) {
            return String.valueOf(num);
        }
        // Divides to one decimal, rounded down: 12345 gives 1.2 and 19999 gives 1.9; 20000 gives
        // 2.0, which stripTrailingZeros turns into "2万". Negative numbers stay below the threshold
        // and come back as plain numbers.
        BigDecimal wan = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 从链接的查询串中取参数值，例如 ("goods-detail?goods_id=5&x=1", "goods_id") 为 "5"；没有该参数时为 null。
     */
    public static String readValueFromUrlStrByParamName(String url, String name) {
        if (url == null || name == null) {
            return null;
        }
        int start = url.indexOf('?');
        // A string without '?' is read as a bare query string.
        String query = start >= 0 ? url.substring(start + 1) : url;
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Returns the first match, with no URL decoding; "a?x&y=2" with name "x" gives "".
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            if (key.equals(name)) {
                return eq >= 0 ? pair.substring(eq + 1) : "";
            }
        }
        return null;
    }

    public static boolean isMobileNO(String mobile) {
        // Eleven digits, starting with 1 followed by a digit from 3 to 9.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 按格式解析日期，返回秒级时间戳字符串；解析失败时返回 ""。
     */
    public static String date2TimeStamp(String date, String format) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            // Parsed in the device time zone and cut down to whole seconds.
            return String.valueOf(sdf.parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 用逗号连接，例如上传图片的 id 列表。
     */
    public static String listToString(List<String> list) {
        if (list == null) {
            return "";
        }
        // ["1","2"] gives "1,2"; an empty list gives "".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 按控件的可用宽度手动换行后设置文字（中英文混排时系统换行会留下大段空白）。
     * 控件还没有宽度时原样设置。
     */
    public static void autoSplitText(TextView tv, String text) {
        String raw = text == null ? "" : text;
        // The width is 0 before layout, so a call made earlier falls back to plain setText.
        int width = tv.getWidth() - tv.getPaddingLeft() - tv.getPaddingRight();
        if (width <= 0) {
            tv.setText(raw);
            return;
        }
        TextPaint paint = tv.getPaint();
        StringBuilder sb = new StringBuilder();
        // The -1 limit keeps trailing empty lines, and carriage returns are dropped so that "\r\n"
        // counts as one break.
        String[] lines = raw.replaceAll("\r", "").split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            if (paint.measureText(line) <= width) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                for (int i = 0; i < line.length(); i++) {
                    char c = line.charAt(i);
                    float w = paint.measureText(String.valueOf(c));
                    // Breaks before a character that would overflow, unless the row is still
                    // empty, so a single character wider than the view is still placed.
                    if (lineWidth + w > width && lineWidth > 0) {
                        sb.append('\n');
                        lineWidth = 0;
                    }
                    lineWidth += w;
                    sb.append(c);
                }
            }
            // Puts back the original line breaks between source lines, but not after the last one.
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        tv.setText(sb.toString());
    }
}
