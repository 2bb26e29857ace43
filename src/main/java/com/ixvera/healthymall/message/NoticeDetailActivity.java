/*
 * Loads one notice by the id passed in the launch bundle and fills the screen with it: the title
 * and time as text, the content field as HTML in a text view, the body in a WebView and an
 * optional thumbnail image. getBundleData must store msgId before initViewsAndEvents configures
 * the WebView and starts the request. A failed request only shows a toast. A response that is
 * missing, unsuccessful or without data leaves the screen as it was first laid out.
 */
package com.ixvera.healthymall.message;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.HtmlUtils;
import com.ixvera.healthymall.MessageRequestApi;
import com.ixvera.healthymall.message.bean.MsgNewMsgBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.http.MyBaseResponse;

public class NoticeDetailActivity extends BaseActivity {


    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.tv_notice_detail_title)
    TextView tvTitle;
    @BindView(R2.id.tv_notice_detail_time)
    TextView tvTime;
    @BindView(R2.id.tv_notice_detail_content)
    TextView tvContent;
    @BindView(R2.id.iv_notice_detail_image)
    ImageView ivImage;

    @BindView(R2.id.wv_det)
    WebView wvDet;

    private String msgId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        // NoticeListActivity sends the id under this key as a string; for example, id 42 becomes
        // "42".
        msgId = bundle.getString("MSG_ID");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("消息详情");

        WebSettings websetting = wvDet.getSettings();
        // JavaScript is turned on for the body HTML that getNoticeDetail loads, while every zoom
        // control is disabled.
        websetting.setJavaScriptEnabled(true);
        //是否允许缩放，默认true
        websetting.setSupportZoom(false);
        //是否启用内置缩放，默认false
        websetting.setBuiltInZoomControls(false);
        //是否显示缩放按钮，默认true
        websetting.setDisplayZoomControls(false);

        getNoticeDetail();
    }

    @OnClick({R2.id.img_back})
    public void onViewClicked() {
        finish();
    }


    public void getNoticeDetail() {
        ProRequest.get(this)
                .setUrl(MessageRequestApi.getUrl("/api/v1/618a3c1d7e4e6"))
                .addParam("id", msgId)
                .build()
                .postAsync(true, new ICallback<MyBaseResponse<MsgNewMsgBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MsgNewMsgBean> result) {
                        // Each of these three cases returns before touching a view, so nothing is
                        // left partly filled.
                        if (result == null || !result.isSucc() || result.data == null) {
                            return;
                        }

                        tvTime.setText(result.data.getCreate_time());
                        tvTitle.setText(result.data.getTitle());
                        if (!TextUtils.isEmpty(result.data.getContent())) {
                            tvContent.setText(Html.fromHtml(result.data.getContent()));
                        }
                        if (!TextUtils.isEmpty(result.data.getBody())) {
                            // The body passes through HtmlUtils.webViewBreak before loading; with
                            // a null base URL the page has no origin to resolve relative links
                            // against.
                            wvDet.loadDataWithBaseURL(null, HtmlUtils.webViewBreak(result.data.getBody()), "text/html", "utf-8", null);
                        }

                        // Hides the image view when there is no thumbnail, so it takes no space.
                        if (!TextUtils.isEmpty(result.data.getThumb())) {
                            ivImage.setVisibility(View.VISIBLE);
                            ImageLoader.loadNetImage(NoticeDetailActivity.this, result.data.getThumb(), ivImage);
                        } else {
                            ivImage.setVisibility(View.GONE);
                        }
                    }

                    // Failures show the error message; the screen keeps its initial content.
                    @Override
                    public void onFail(int errorType, String message) {
                        toast(message);
                    }
                });
    }
}
