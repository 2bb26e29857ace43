/*
 * Loads one agreement by type through TreatyPresenter, which calls back into this screen. It then
 * renders the agreement's HTML content and replaces the placeholder title with the returned name.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

/**
 * 协议：extra type（1 用户协议，2 隐私政策）
 */
public class AgreementActivity extends BaseActivity implements IAgreementView {
    public static final int TYPE_USER = 1;
    public static final int TYPE_PRIVACY = 2;

    private int type = TYPE_USER;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // A missing key falls back to the user agreement. Any other number is passed to the
        // presenter unchanged.
        type = extras.getInt("type", TYPE_USER);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("协议");
        new TreatyPresenter(mActivity).getConfig(type, this);
    }

    @Override
    public void agreementCallBack(TreatyBean data) {
        // A null result leaves the title as 协议 and the content view untouched.
        if (data != null) {
            initTitle(data.getName());
            HtmlFromUtils.setTextFromHtml(mActivity, findViewById(R.id.tv_content), data.getContent());
        }
    }
}
