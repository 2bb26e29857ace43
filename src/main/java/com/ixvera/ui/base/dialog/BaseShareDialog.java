/*
 * Bottom sheet that shares one product: subclasses supply the link, the name and a poster popup,
 * and the click handlers here choose among them. Sharing to WeChat and copying act on the link,
 * and the poster path requires a login first. An action that goes ahead closes the sheet; an early
 * return leaves it open.
 */
package com.ixvera.ui.base.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.WxShareUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 商品分享：微信好友、朋友圈、生成海报、复制链接 (ShareDialog 和 ShareDialogAkc 共用)
 */
abstract class BaseShareDialog extends BottomPopupView {

    BaseShareDialog(Context context) {
        super(context);
    }

    /** 商品的分享链接, 还没有商品时为 "" */
    protected abstract String shareLink();

    /** 商品名 (有商品时才调用) */
    protected abstract String shareName();

    /** 商品的海报 */
    protected abstract BasePopupView posterDialog();

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_wx_friend).setOnClickListener(v -> shareWx(SendMessageToWX.Req.WXSceneSession));
        findViewById(R.id.tv_wx_circle).setOnClickListener(v -> shareWx(SendMessageToWX.Req.WXSceneTimeline));
        // getContext() must be an Activity here, or the cast below throws; when the user is not
        // logged in, checkLogin also opens the login page.
        findViewById(R.id.tv_poster).setOnClickListener(v -> {
            // 海报上有用户头像和昵称，需要登录
            if (!AccountManger.getInstance().checkLogin((Activity) getContext())) {
                return;
            }
            // Dismiss first, so the sheet is gone before the poster popup shows on top.
            dismiss();
            new XPopup.Builder(getContext()).asCustom(posterDialog()).show();
        });
        findViewById(R.id.tv_copy_link).setOnClickListener(v -> {
            ClipboardUtils.copyText(shareLink());
            ToastUtils.showShort("复制成功");
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void shareWx(int scene) {
        if (!WxShareUtils.isWxAppInstalledAndSupported(getContext())) {
            ToastUtils.showShort("请先安装微信");
            return;
        }
        // This is checked after the install test; a non-empty link means the subclass has a
        // product, which is the precondition for calling shareName below.
        if (TextUtils.isEmpty(shareLink())) {
            return;
        }
        WxShareUtils.shareWeb(getContext(), shareLink(), shareName(), "", null, scene);
        dismiss();
    }
}
