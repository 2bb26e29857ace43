/*
 * Shows a bottom sheet with a title, freight explanation text rendered from HTML, and a close
 * button. Both strings come from the constructor and are applied in onCreate, after ButterKnife
 * has bound the views. getConfig can later replace the text with content fetched through
 * TreatyPresenter.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.utils.HtmlFromUtils;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class YunFeiDescriptionDialog extends BottomPopupView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.iv_close)
    ImageView ivClose;
    private String freight_explain;
    private String title;
    private TreatyPresenter treatyPresenter;

    public YunFeiDescriptionDialog(Context context, String title, String freight_explain) {
        super(context);
        this.freight_explain = freight_explain;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_freight_description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come first, because tvContent and tvTitle are null until this call fills
        // them.
        ButterKnife.bind(this);
        treatyPresenter = new TreatyPresenter(ActivityUtils.getTopActivity());
        // A null or empty explanation leaves the text the layout already holds.
        if (!TextUtils.isEmpty(freight_explain)) {
            HtmlFromUtils.setTextFromHtml(ActivityUtils.getTopActivity(), tvContent, freight_explain);
        }
        // A null or empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
    }

    @OnClick(R2.id.iv_close)
    public void onClick() {
        dismiss();
    }

    /**
     * Depends on onCreate having run, since treatyPresenter is created there. A null TreatyBean
     * leaves the current text in place.
     */
    private void getConfig(int it) {
        treatyPresenter.getConfig(it, new TreatyPresenter.TreataCallBack() {
            @Override
            public void onSuccess(TreatyBean treatyBean) {
                if (treatyBean != null) {
                    HtmlFromUtils.setTextFromHtml(ActivityUtils.getTopActivity(), tvContent, treatyBean.getContent());
                }
            }
        });
    }
}
