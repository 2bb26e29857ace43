package com.ixvera.ui.base.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 外部链接跳转：RouterActivity 保存收到的链接，首页就绪后 initUri 按链接路由一次。
 * 链接形如 healthymall://app/mall/CommodityDetActivity?id=1，path 为路由地址，参数作为 String extra 传递
 */
public class UriUtils {
    public static Uri uri;

    public static void initUri() {
        Uri link = uri;
        uri = null;
        if (link == null || TextUtils.isEmpty(link.getPath())) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(link.getPath());
        for (String key : link.getQueryParameterNames()) {
            postcard.withString(key, link.getQueryParameter(key));
        }
        postcard.navigation();
    }
}
