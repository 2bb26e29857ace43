/*
 * Builds fresh platform and version headers on each call, after making sure AccountManger exists.
 */
package com.ixvera.ui.base.utils;

import com.blankj.utilcode.util.AppUtils;
import com.ixvera.ui.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共请求头：平台与版本。登录 token 会变，由 AccountManger 在发送时提供给网络层
 */
public class CommonConfig {

    public static Map<String, String> getHeaders() {
        // 创建 AccountManger 时会把 token 接到网络层
        AccountManger.getInstance();
        // A new map is made per call, so callers may add entries without affecting other requests.
        Map<String, String> headers = new HashMap<>();
        headers.put("platform", "android");
        headers.put("version", AppUtils.getAppVersionName());
        return headers;
    }
}
