/*
 * Stores objects as JSON strings in the default blankj SharedPreferences, with JSONUtils doing the
 * conversion in both directions.
 */
package com.ixvera.base.utils;

import java.lang.reflect.Type;
import java.util.HashSet;

/**
 * 以 JSON 形式把对象存进 SharedPreferences。与 blankj 的 SPUtils.getInstance() 用同一个文件，
 * 所以 SPUtils.getInstance().remove(key) 也能清掉这里存的值。
 */
public class SPObjectUtils {
    private static final SPObjectUtils INSTANCE = new SPObjectUtils();

    public static SPObjectUtils getInstance() {
        return INSTANCE;
    }

    public void saveObject(String key, Object value) {
        com.blankj.utilcode.util.SPUtils.getInstance().put(key, JSONUtils.toJsonStr(value));
    }

    /**
     * 读出集合；没有存过（或存的内容解析不了）时返回一个空的 HashSet，调用方可以直接遍历和添加。
     */
    public Object getDataSet(String key, Type type) {
        // A missing key reads as null, and parsing is skipped.
        String json = com.blankj.utilcode.util.SPUtils.getInstance().getString(key, null);
        Object set = json == null ? null : JSONUtils.parseBean(json, type);
        // The fallback is a HashSet whatever type was asked for.
        return set == null ? new HashSet<String>() : set;
    }
}
