/*
 * Builds an invitation poster from the logged-in user's avatar, name and invite code. It then
 * fetches a share link and draws it as a 180 dp QR code. Three buttons act on that state: copy
 * puts the invite code on the clipboard, save captures the poster layout as a JPEG into the album,
 * and share sends the link as a web page to a WeChat chat. Save and share do nothing until the
 * request has filled qrCode and shareLink.
 */
package com.ixvera.healthymall.distribution;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ZXingUtils;
import com.ixvera.healthymall.UserRequestApi;
import com.ixvera.healthymall.distribution.bean.PromoteBean;
import com.ixvera.healthymall.user.R;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.WxShareUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * 推广中心：邀请海报（头像、昵称、邀请码、邀请注册链接的二维码），复制邀请码、保存海报、分享给微信好友
 */
public class PromoteActivity extends BaseActivity {

    private ImageView ivCode;
    /**
     * Null until getQrCode succeeds; it is the condition for saving and also the thumbnail for
     * sharing.
     */
    private Bitmap qrCode;
    private String shareLink;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_promote;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("推广中心");
        // Read once here; the copy and share handlers reuse this same object.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        ImageLoader.loadNetImage(this, userInfo.head_img, R.mipmap.ic_default_avatar, findViewById(R.id.civ_avatar));
        ((TextView) findViewById(R.id.tv_name)).setText(AccountManger.getInstance().getUserName());
        ((TextView) findViewById(R.id.tv_invitationCode)).setText("邀请码：" + userInfo.getInvite_code());
        ivCode = findViewById(R.id.iv_code);
        findViewById(R.id.tv_copy).setOnClickListener(v -> {
            ClipboardUtils.copyText(userInfo.getInvite_code());
            toast("复制成功");
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (qrCode == null) {
                return;
            }
            // The whole ll_content view is rendered to a bitmap, so the saved image is the poster
            // with avatar, name, code and QR code. A null result from save2Album means nothing was
            // written.
            if (ImageUtils.save2Album(ConvertUtils.view2Bitmap(findViewById(R.id.ll_content)), Bitmap.CompressFormat.JPEG) == null) {
                toast("图片保存失败");
                return;
            }
            toast("图片已保存,请前往手机相册查看");
        });
        findViewById(R.id.tv_share).setOnClickListener(v -> {
            if (TextUtils.isEmpty(shareLink)) {
                return;
            }
            // Checked first, so a device without WeChat gets a toast instead of a share attempt.
            if (!WxShareUtils.isWxAppInstalledAndSupported(this)) {
                toast("请先安装微信");
                return;
            }
            // WXSceneSession sends to a single chat; the QR bitmap is passed along as the page's
            // image.
            WxShareUtils.shareWeb(this, shareLink, "邀请你一起享健康", "邀请码：" + userInfo.getInvite_code(), qrCode, SendMessageToWX.Req.WXSceneSession);
        });
        getQrCode();
    }

    private void getQrCode() {
        ProRequest.get(mActivity)
                .setUrl(UserRequestApi.getUrl(UserRequestApi.URL_GET_QR_CODE))
                .build()
                .postAsync(true, new ICallback<BaseBean<PromoteBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PromoteBean> bean) {
                        if (isFinishing()) {
                            return;
                        }
                        if (bean.isSucc() && bean.getData() != null) {
                            shareLink = bean.getData().getShare_link();
                            // The 180 dp size is converted to pixels for the bitmap itself,
                            // whatever size the ImageView has.
                            qrCode = ZXingUtils.createQRCode(shareLink, ConvertUtils.dp2px(180));
                            ivCode.setImageBitmap(qrCode);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
