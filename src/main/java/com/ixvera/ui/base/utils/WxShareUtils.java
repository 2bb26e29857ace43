/*
 * Builds a WeChat web-page share and hands it to the WeChat app through the open SDK, and checks
 * whether that app is installed. Each call creates its own API handle for the one app id, and no
 * state is kept between calls.
 */
package com.ixvera.ui.base.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WxShareUtils {
    /**
     * The same id is used to create each API handle and to register the app before a share is
     * sent.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 微信是否安装且支持
     */
    public static boolean isWxAppInstalledAndSupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        return api.isWXAppInstalled();
    }

    /**
     * 分享网页
     *
     * @param scene SendMessageToWX.Req.WXSceneSession 好友 / WXSceneTimeline 朋友圈
     * @return 是否已交给微信
     */
    public static boolean shareWeb(Context context, String url, String title, String description, Bitmap thumb, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        // Registers the app id on this new handle before any request is sent through it.
        api.registerApp(WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is compressed to JPEG at quality 80 and turned into bytes by the
            // Blankj ImageUtils helper. With a null bitmap the message carries no thumbnail.
            msg.thumbData = com.blankj.utilcode.util.ImageUtils.bitmap2Bytes(thumb, Bitmap.CompressFormat.JPEG, 80);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is a type prefix plus the current time in milliseconds, for example
        // webpage1700000000000.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // True means the request was handed to the WeChat app, not that the user finished sharing.
        return api.sendReq(req);
    }
}
