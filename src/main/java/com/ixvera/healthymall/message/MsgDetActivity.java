/*
 * Shows one message's title, time and body, all taken from the launching intent. getIntentData
 * fills the fields, and initViewsAndEvents expects them to be filled already when it writes the
 * title and time views and renders the "url" extra as HTML into the fb_wb text view. The title-bar
 * colour and the translucent-status flag from the intent go back to the base class through the two
 * overrides. A white title bar also switches the status bar to translucent.
 */
package com.ixvera.healthymall.message;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.base.utils.StatusBarUtils;
import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.ui.base.BaseActivity;
import com.just.agentweb.AgentWeb;

public class MsgDetActivity extends BaseActivity {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    private String createTime, webUrl,webTitle;
    private boolean isTranslucentStatus = false;
    protected AgentWeb mAgentWeb;
    private int titleBg;
    private int backBtnRes;
    private boolean isLoadUrl = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_msg_det;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText(webTitle);
        tvTime.setText(createTime);
        initTitle("消息详情");
        HtmlFromUtils.setTextFromHtml(this,(TextView) findViewById(R.id.fb_wb), webUrl);
    }

    @Override
    protected int setActionBarBackground() {
        return titleBg;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return isTranslucentStatus;
    }

    /**
     * 设置状态栏背景
     */
    @Override
    protected void setStatusBarView() {
        super.setStatusBarView();
        if (titleBg == com.ixvera.base.R.color.white) {
            StatusBarUtils.translucentStatusBar(mActivity, true, true);
        }
    }

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null) {
            webUrl = intent.getStringExtra("url");
            webTitle = intent.getStringExtra("title");
            createTime = intent.getStringExtra("time");
            // Defaults to white, which in turn triggers the translucent status bar in
            // setStatusBarView.
            titleBg = intent.getIntExtra("title_bg", com.ixvera.base.R.color.white);
            backBtnRes = intent.getIntExtra("back_res", 0);
            isTranslucentStatus = intent.getBooleanExtra("status_bar", false);
            isLoadUrl = intent.getBooleanExtra("isLoadUrl", false);
        }
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

}
