/*
 * Shows a bottom sheet describing a product's after-sale services, built from two constructor
 * values that onCreate turns into view state. ButterKnife.bind fills the annotated view fields
 * from the inflated layout, so the refund-insurance row and the return-policy texts can only be
 * set after that call. The close icon dismisses the popup.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.R2;
import com.ixvera.ui.base.presenter.TreatyPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;

public class DetServiceDescriptionDialog extends BottomPopupView {

    @BindView(R2.id.iv_close)
    ImageView ivClose;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tvTuiTitle)
    TextView tvTuiTitle;
    @BindView(R2.id.tvTuiContent)
    TextView tvTuiContent;
    @BindView(R2.id.linRefundInsurance)
    LinearLayout linRefundInsurance;
    /**
     * When true, onCreate shows the refund insurance row. When false, the row is set to GONE, so
     * it takes no space in the layout rather than just being hidden.
     */
    private boolean refundInsurance;
    /**
     * Return-policy code read in onCreate: 0, 1, 2 and 3 each select a title and content pair, and
     * any other value leaves the layout's own texts in place.
     */
    private int isExchangeRefundGoods;
    private TreatyPresenter treatyPresenter;

    public DetServiceDescriptionDialog(@NonNull Context context, boolean refundInsurance,int isExchangeRefundGoods) {
        super(context);
        this.refundInsurance = refundInsurance;
        this.isExchangeRefundGoods = isExchangeRefundGoods;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_det_service_description;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        treatyPresenter = new TreatyPresenter(ActivityUtils.getTopActivity());
        if (refundInsurance) {
            linRefundInsurance.setVisibility(VISIBLE);
        } else {
            linRefundInsurance.setVisibility(GONE);
        }
        // For example, code 2 sets texts saying seven-day no-reason returns are not supported once
        // the item is unsealed, while 1 says they are supported if resale is unaffected.
        if(isExchangeRefundGoods==0){
            tvTuiTitle.setText("不支持七天无理由");
            tvTuiContent.setText("本商品不支持“七天无理由退换”");
        }else if(isExchangeRefundGoods==1){
            tvTuiTitle.setText("支持七天无理由");
            tvTuiContent.setText("确保商品不影响二次销售时，消费者可申请“7天无理由退换”");
        }else if(isExchangeRefundGoods==2){
            tvTuiTitle.setText("拆封后不支持七天无理由");
            tvTuiContent.setText("本商品拆封后不支持“七天无理由退换”");
        }else if(isExchangeRefundGoods==3){
            tvTuiTitle.setText("激活后不支持七天无理由");
            tvTuiContent.setText("本商品激活后不支持“七天无理由退换”");
        }
    }

    @OnClick(R2.id.iv_close)
    public void onClick() {
        dismiss();
    }


}
