/*
 * initUri clears the saved link before checking it, so a link is acted on at most once, whether it
 * is routed or rejected; a new link must be stored in uri again.
 */
package com.ixvera.ui.base.utils;

import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Arrays;
import java.util.List;

/**
 * 外部链接跳转：RouterActivity 保存收到的链接，首页就绪后 initUri 按链接路由一次。
 * 链接形如 healthymall://app/mall/CommodityDetActivity?id=1，path 为路由地址，参数作为 String extra 传递；
 * 只有 LINK_PATHS 中的商品、资讯与公告详情可由链接打开
 */
public class UriUtils {
    public static Uri uri;

    private static final List<String> LINK_PATHS = Arrays.asList("/mall/CommodityDetActivity",
            "/mall/CommodityDetActivityAkc", "/mall/IntegralDetActivity", "/mall/ExtensionDetActivity",
            "/home/HealthInfoDetActivity", "/message/NoticeDetailActivity");

    public static void initUri() {
        Uri link = uri;
        uri = null;
        // Matching is exact: for the example link the path is /mall/CommodityDetActivity, since
        // app is the host, and a trailing slash would fail; opaque links have a null path and stop
        // here as well.
        if (link == null || !LINK_PATHS.contains(link.getPath())) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(link.getPath());
        for (String key : link.getQueryParameterNames()) {
            // For id=1 this adds the extra id with the value "1"; a repeated key gives its first
            // value.
            postcard.withString(key, link.getQueryParameter(key));
        }
        postcard.navigation();
    }
}
