/*
 * Builds absolute request and image URLs by putting a host in front of relative paths, and leaves
 * anything that already starts with http unchanged.
 */
package com.ixvera.ui.base.app;

import android.text.TextUtils;

public class BaseRequestApi {
    public static final boolean URL_HOST_TYPE = true;
    public static final String URL_UPLOAD_IMAGE = "/api/v1/5d5fa8984f0c2";//图片上传接口

    public static String getUrl(String url) {
        // For example, "/api/v1/a" becomes the host followed by "/api/v1/a"; a null url throws
        // NullPointerException here, unlike in getImageUrl.
        if (url.startsWith("http")) {
            return url;
        } else {
            return getUrlHost() + url;
        }
    }

    public static String getUrl(String urlHost, String url) {
        // Plain concatenation: no slash is added or removed between host and path.
        return urlHost + url;
    }

    /**
     * 获取接口地址（系统属性 healthymall.host 可指向另一个地址）
     */
    public static String getUrlHost() {
        // The host is read from the system property on each call, so changing the property affects
        // every later URL.
        return System.getProperty("healthymall.host", "http://app.example");
    }

    /**
     * 获取文图片完整地址
     *
     * @param url 地址
     * @return 完整地址
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url))
            return "";
        if (url.startsWith("http")) {
            return url;
        } else {
            return getUrlHost() + url;
        }
    }
}
