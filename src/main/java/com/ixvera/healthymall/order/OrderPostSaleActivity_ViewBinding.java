/*
 * Binds the views of OrderPostSaleActivity's layout to that activity's fields and connects four of
 * them to its onClick handler, through ButterKnife's Unbinder contract. The constructor looks up
 * each view by id under a root view, casts it to the field's type and stores it on the activity.
 * It also keeps the clickable views in this object's own fields. unbind later nulls every assigned
 * activity field and detaches the four listeners, and it may run only once per binding.
 */
package com.ixvera.healthymall.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.ui.base.widget.selectorimage.PictureSelectorImageView;

public class OrderPostSaleActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private OrderPostSaleActivity target;

    /**
     * These clickable views are held here only so that unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View llGoodsView;
    private View tvAfterView;
    private View tvReasonView;
    private View tvSubmitView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public OrderPostSaleActivity_ViewBinding(OrderPostSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent under source or if the view has the wrong class. The
     * quoted description in each call names the field and method in that error.
     */
    public OrderPostSaleActivity_ViewBinding(final OrderPostSaleActivity target, View source) {
        this.target = target;

        target.ivGoodsLinearPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_linear_picture, "field 'ivGoodsLinearPicture'", RadiusImageView.class);
        target.tvGoodsLinearName = Utils.findRequiredViewAsType(source, R.id.tv_goods_linear_name, "field 'tvGoodsLinearName'", TextView.class);
        target.tvGoodsLinearSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_linear_sale, "field 'tvGoodsLinearSale'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
        target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
        llGoodsView = view;
        // The same target.onClick receives the tapped view for all four clickable views, so the
        // activity has to tell them apart by the view passed in. The debouncing listener filters
        // taps that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_after, "field 'tvAfter' and method 'onClick'");
        target.tvAfter = Utils.castView(view, R.id.tv_after, "field 'tvAfter'", TextView.class);
        tvAfterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
        target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
        tvReasonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.etEvaluateCause = Utils.findRequiredViewAsType(source, R.id.et_evaluate_cause, "field 'etEvaluateCause'", EditText.class);
        target.tvEtNum = Utils.findRequiredViewAsType(source, R.id.tv_et_num, "field 'tvEtNum'", TextView.class);
        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", PictureSelectorImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These underscore-named fields are bound the same way as the rest, and they carry no
        // click handler.
        target.tv_refund_freeze_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_freeze_price, "field 'tv_refund_freeze_price'", TextView.class);
        target.ll_refund_freeze_price = Utils.findRequiredViewAsType(source, R.id.ll_refund_freeze_price, "field 'll_refund_freeze_price'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderPostSaleActivity target = this.target;
        // A second unbind on the same binding fails here, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodsLinearPicture = null;
        target.tvGoodsLinearName = null;
        target.tvGoodsLinearSale = null;
        target.tvPrice = null;
        target.tvSalesVolume = null;
        target.llGoods = null;
        target.tvAfter = null;
        target.tvReason = null;
        target.tvRefundPrice = null;
        target.tvFreight = null;
        target.etEvaluateCause = null;
        target.tvEtNum = null;
        target.ivSelect = null;
        target.tvSubmit = null;
        target.tv_refund_freeze_price = null;
        target.ll_refund_freeze_price = null;

        // Removing the listeners drops the anonymous listeners from the views, so the views no
        // longer reference the activity through them.
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;
        tvAfterView.setOnClickListener(null);
        tvAfterView = null;
        tvReasonView.setOnClickListener(null);
        tvReasonView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
