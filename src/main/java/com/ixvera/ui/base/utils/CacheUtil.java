/*
 * Stores one int, the user status, in the cache preferences file, so it survives restarts.
 */
package com.ixvera.ui.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * 本地缓存：用户协议同意状态（-1 表示未同意过）
 */
public class CacheUtil {
    private static final String SP_NAME = "cache";
    private static final String KEY_USER_STATUS = "user_status";

    private final SharedPreferences sp;

    public CacheUtil() {
        sp = Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveUserStatus(int status) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after it already sees the new value.
        sp.edit().putInt(KEY_USER_STATUS, status).apply();
    }

    public int getUserStatus() {
        return sp.getInt(KEY_USER_STATUS, -1);
    }
}
