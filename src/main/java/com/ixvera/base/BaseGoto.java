/*
 * Builds an explicit intent for the web page screen and starts it from the given context. The
 * screen is named by a class name string, so this module holds no compile-time reference to it.
 * Both toWebView overloads go through webIntent, so "title" and "link" are always set, and the
 * longer overload adds three display extras on top.
 */
package com.ixvera.base;

import android.content.Context;
import android.content.Intent;

/**
 * 公共跳转
 */
public class BaseGoto {
    /**
     * 网页页面，读取 "title" 和 "link"：link 以 http 开头时按网址打开，否则按 HTML 内容显示
     */
    private static final String WEB_ACTIVITY = "com.ixvera.ui.base.WebViewActivity";

    public static void toWebView(Context context, String title, String urlOrHtml) {
        context.startActivity(webIntent(context, title, urlOrHtml));
    }

    /**
     * titleBg：标题栏背景色资源；backRes：返回按钮图标；statusBar：状态栏是否透明
     */
    public static void toWebView(Context context, String title, String urlOrHtml, int titleBg, int backRes, boolean statusBar) {
        context.startActivity(webIntent(context, title, urlOrHtml)
                .putExtra("title_bg", titleBg)
                .putExtra("back_res", backRes)
                .putExtra("status_bar", statusBar));
    }

    private static Intent webIntent(Context context, String title, String urlOrHtml) {
        // setClassName(context, ...) takes the package from context, so the named activity must be
        // in the same application package.
        return new Intent().setClassName(context, WEB_ACTIVITY)
                .putExtra("title", title)
                .putExtra("link", urlOrHtml);
    }
}
