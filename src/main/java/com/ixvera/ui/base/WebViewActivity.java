/*
 * Shows either a web page or an HTML string in a WebView, with a title bar, back navigation and
 * link routing. getIntentData reads the title and link from the launching intent.
 * initViewsAndEvents then configures the WebView and its clients and calls synCookies, which
 * rewrites the cookies for the link and performs the actual load. CustomWebViewClient decides for
 * each navigation whether the URL stays in the WebView or goes to another app, and resizes images
 * after each page finishes. The back button and system back both step through WebView history
 * before closing, and onDestroy tears the WebView down.
 */
package com.ixvera.ui.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private CustomWebViewClient webClient;
    private JSObject jsObject;
    private WebSettings webSettings;
    private ImageView imgBack;//返回按钮
    private WebView webView;
    /**
     * Title from the intent; while it is empty, the page's own title is shown instead (see
     * onReceivedTitle).
     */
    private String strTitle;
    /**
     * Either an http(s) URL to load or, in synCookies, HTML markup to render directly when it does
     * not start with http.
     */
    private String link;

    private MyHandler mHandler = new MyHandler();

    @Override
    protected void getIntentData(Intent intent) {
        // Reads the "title" and "link" extras; either may be null, and an empty link means
        // synCookies loads nothing.
        strTitle = getIntent().getStringExtra("title");
        link = getIntent().getStringExtra("link");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViewsAndEvents() {
        imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        initTitle(strTitle);

        webClient = new CustomWebViewClient();
        jsObject = new JSObject();
        //支持js
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Remote debugging of page content is turned on only for debuggable builds on KitKat and
        // later, where this static setter exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The SINGLE_COLUMN layout is applied only below KitKat; newer versions keep the default
        // layout algorithm.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // A wide viewport together with overview mode makes a page start zoomed out, so its full
        // width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);// 缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //WebSettings.LOAD_NO_CACHE不使用缓存，只从网络获取数据
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);

        // Exposes jsObject to page scripts under the global name "jsObject", so a page can call
        // jsObject.onClickAction(); this relies on JavaScript being enabled above.
        webView.addJavascriptInterface(jsObject, "jsObject");
        webView.setWebViewClient(webClient);
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (url != null && url.toLowerCase().trim().endsWith("apk")) {
                openByExternalExplorer(url);
            }
        });
        // The document title is used only while no title came from the intent, so an explicit
        // title is never overwritten.
        WebChromeClient webChrome = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(strTitle))
                    initTitle(title);
            }
        };
        webView.setWebChromeClient(webChrome);
        // Hands any download to whichever app handles viewing its URL, through a browsable VIEW
        // intent, instead of downloading inside the WebView.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            startActivity(intent);
        });
        // The page is loaded inside synCookies, so it is requested only after the cookies have
        // been reset; with an empty link nothing loads.
        synCookies(link);
    }

    /**
     * Reloads by running the full cookie sync again, which ends with a fresh load of link.
     */
    public void reLoadUrl() {
        synCookies(link);
    }

    /**
     * 打开系统浏览器
     */
    private void openByExternalExplorer(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
    /*设置webview中所有图片最大宽度为手机宽度*/

    private void imgReset() {
        // Guards against calls that arrive after onDestroy has set the WebView to null.
        if (webView == null) return;
        // Injects a script that caps every img at 100% of its container width with auto height, so
        // wide images shrink while keeping their aspect ratio; it runs on every onPageFinished.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }
    /**
     * Returns true when some installed activity can handle a VIEW intent for the alipays scheme;
     * resolveActivity yields null when none can.
     */
    public static boolean checkAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }
    class CustomWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Routes each navigation by its URL. alipays links go to a handling app, other
            // non-http schemes such as tel: go to whatever app claims them, and http or https URLs
            // are loaded in this WebView. Every path returns true, so the WebView never loads a
            // URL on its own; the last branch loads it explicitly.
            if (url.contains("alipays://platformapi")) {
                // If no app handles the alipays scheme, the link is ignored and the current page
                // stays.
                if (checkAliPayInstalled(WebViewActivity.this)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                }

            } else if (!url.startsWith("http")) {
                // startActivity throws when no app claims the scheme; the exception is only
                // printed, so such links are dropped.
                try {
                    // 以下固定写法
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                webView.loadUrl(url);
            }
            return true;
        }
    }


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    class JSObject {
        @JavascriptInterface
        public void onClickAction() {
        }
    }

    @Override
    public void onClick(View view) {
        // The toolbar back button steps back through page history first and closes the activity
        // only when there is no history left.
        int i = view.getId();
        if (i == R.id.img_back) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 保存cookie信息
     *
     * @param url 一个webview对应一个url
     */
    public void synCookies(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Snapshots the cookies currently stored for url before everything is cleared, so they
            // can be written back afterwards. The map is a field because it is reassigned here and
            // later read inside the lambda.
            cookieMap = new HashMap<>();
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            cookieMap = getCookieMap(cookieMap,manager.getCookie(url));
            // On Lollipop and later the cookie calls are asynchronous. Writing the saved cookies
            // back, flushing them to storage and loading the page all happen in the
            // removeAllCookies callback, so they run only once the store is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                manager.removeSessionCookies(value -> { });//注意：异步
                manager.removeAllCookies(value -> {
                    for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                        //设置cookie
                        String cookie = entry.getKey()+"="+entry.getValue();
                        // Each pair is written back for the same url as "key=value"; for example,
                        // the entry sid→42 becomes sid=42.
                        manager.setCookie(url,cookie);
                    }
                    manager.flush();
                    // The callback can run after onDestroy has set webView to null, which this
                    // check covers.
                    if (null != webView) {
                        // A link without an http prefix is treated as HTML markup and rendered
                        // directly, with text zoom set to 200 percent.
                        if(url.startsWith("http")){
                            webView.loadUrl(url);
                        }else{
                            webSettings.setTextZoom(200);//文字大小
                            webView.loadDataWithBaseURL(null,url,"text/html", "utf-8",null);
                        }
                    }
                });
            } else {
                // Older versions need a CookieSyncManager before syncing. The removals here take
                // no callback, so the code pauses 300 ms after clearing and 200 ms after rewriting
                // before it syncs and loads.
                CookieSyncManager.createInstance(this);
                //设置cookie
                manager.removeSessionCookie();
                manager.removeAllCookie();
                Thread.sleep(300);
                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    String cookie = entry.getKey()+"="+entry.getValue();
                    manager.setCookie(url,cookie);
                }
                Thread.sleep(200);
                CookieSyncManager.getInstance().sync();
                webView.loadUrl(url);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private Map<String, String> cookieMap;
    /**
     * 将cookie字符串解析到map中
     */
    public Map<String, String> getCookieMap(Map<String, String> map,String cookies) {
        // Splits a Cookie header string on ';', then splits each part at its first '=' and trims
        // both sides into map, which is also returned. For example, "a=1; b=x=y; c" gives a→1 and
        // b→x=y, while c has no '=' and is skipped. A later duplicate key overwrites an earlier
        // one, and null or empty input returns map unchanged.
        try{
            if (!TextUtils.isEmpty(cookies)) {
                String[] cookiesItems = cookies.split(";");
                for (String one:cookiesItems) {
                    int index = one.indexOf("=");
                    if (index < 0) {
                        continue;
                    }
                    String key = one.substring(0,index);
                    String value = one.substring(index+1);
                    map.put(key.trim().toString(), value.trim().toString());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return map;
    }

    @Override
    protected void onDestroy() {
        // Teardown order: blank the content and drop the history, detach the WebView from its
        // parent, destroy it, then null the field so imgReset and the cookie callback skip it.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Same rule as the toolbar button: system back walks WebView history before finishing.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
