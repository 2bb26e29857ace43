/*
 * Wraps one shared Gson instance to parse JSON into objects or into the value under a top-level
 * key, and to turn objects back into strings. Every parse method catches all exceptions and
 * returns null, so a null result covers malformed input, the wrong shape and an absent key alike.
 */
package com.ixvera.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * JSON 解析（Gson）。解析不了的内容（不是 JSON、类型不符）一律返回 null，不抛异常。
 */
public class JSONUtils {
    /**
     * HTML escaping is off, so characters such as < > & = are written as they are instead of as
     * unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按完整的泛型类型解析，例如 new TypeToken&lt;List&lt;X&gt;&gt;(){}.getType()，调用方自行强转。
     */
    public static Object parseBean(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析顶层对象中 key 对应的子对象。
     */
    public static <T> T parserObject(String json, String key, Class<T> clazz) {
        try {
            // When the top level is not an object, getAsJsonObject throws, so the result is null.
            JsonElement element = JsonParser.parseString(json).getAsJsonObject().get(key);
            return element == null ? null : GSON.fromJson(element, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 顶层 key 对应的值：字符串/数字取其文字，对象/数组取其 JSON；没有时为 null。
     */
    public static String getNoteJson(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = object.get(key);
            if (element == null || element.isJsonNull()) {
                return null;
            }
            // For {"a":5,"b":{"c":1}}, key "a" gives "5" and key "b" gives {"c":1}; a JSON null
            // value counts as absent.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJsonStr(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Gives the same output as toJsonStr.
     */
    public static String toJsonString(Object object) {
        return toJsonStr(object);
    }
}
