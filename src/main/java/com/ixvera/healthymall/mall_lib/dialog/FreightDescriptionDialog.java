/*
 * Shows a bottom sheet with freight rules rendered from HTML. Text passed to the constructor is
 * used directly. If it is null or empty, onCreate asks TreatyPresenter for config 19 and fills the
 * content view when the reply arrives. The close icon dismisses the popup.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.ui.base.presenter.TreatyPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class FreightDescriptionDialog extends BottomPopupView {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    private TreatyPresenter treatyPresenter;
    /**
     * HTML shown in tvContent. When it is empty, the text comes from the presenter instead.
     */
    private String freight_explain;

    public FreightDescriptionDialog(@NonNull Context context, String freight_explain) {
        super(context);
        this.freight_explain = freight_explain;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_freight_description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        treatyPresenter = new TreatyPresenter(ActivityUtils.getTopActivity());
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the remote request.
        if (TextUtils.isEmpty(freight_explain)) {
            getConfig(19);
        } else {
            HtmlFromUtils.setTextFromHtml(ActivityUtils.getTopActivity(), tvContent, freight_explain);
        }
    }

    @OnClick(R2.id.iv_close)
    public void onClick() {
        dismiss();
    }

    /**
     * 获取协议
     */
    private void getConfig(int type) {
        treatyPresenter.getConfig(type, bean -> {
            // A null reply leaves the content view with whatever the layout already holds.
            if (bean != null) {
                HtmlFromUtils.setTextFromHtml(ActivityUtils.getTopActivity(), tvContent, bean.getContent());
            }
        });
    }
}
