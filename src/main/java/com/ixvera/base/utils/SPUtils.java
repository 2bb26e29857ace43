/*
 * Reads and writes single values in the private SharedPreferences file share_data, picking the
 * typed getter or setter by the runtime class of the value.
 */
package com.ixvera.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，值的类型由默认值 / 写入值决定。
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Double, is stored as its text, so 1.5 is saved as the
            // string "1.5" and null as the string "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, and reads see the new value at once.
        editor.apply();
    }

    /**
     * The default's class picks the getter, so it must match the type stored under the key, or
     * SharedPreferences throws ClassCastException.
     */
    public Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null or otherwise-typed default reads the value as a string, so a Double default of
        // 1.5 returns the stored string or "1.5".
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
