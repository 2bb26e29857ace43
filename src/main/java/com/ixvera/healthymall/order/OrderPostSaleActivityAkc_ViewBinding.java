/*
 * Connects OrderPostSaleActivityAkc's annotated fields to the views of its layout and routes
 * clicks to its onClick. The constructor looks up each view by id, casts it to the field's type
 * and stores it. The goods, type, reason and submit views also get a debouncing listener that
 * forwards to target.onClick. unbind nulls every field, detaches those four listeners and clears
 * the target, so calling it a second time throws.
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

public class OrderPostSaleActivityAkc_ViewBinding implements Unbinder {
  private OrderPostSaleActivityAkc target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View llGoodsView;

  private View tvAfterView;

  private View tvReasonView;

  private View tvSubmitView;

  public OrderPostSaleActivityAkc_ViewBinding(OrderPostSaleActivityAkc target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPostSaleActivityAkc_ViewBinding(final OrderPostSaleActivityAkc target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the layout lacks the id or holds
    // another view type.
    target.ivGoodsLinearPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_linear_picture, "field 'ivGoodsLinearPicture'", RadiusImageView.class);
    target.tvGoodsLinearName = Utils.findRequiredViewAsType(source, R.id.tv_goods_linear_name, "field 'tvGoodsLinearName'", TextView.class);
    target.tvGoodsLinearSale = Utils.findRequiredViewAsType(source, R.id.tv_goods_linear_sale, "field 'tvGoodsLinearSale'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    // Clickable views are found once, cast into the target field, stored here and given a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods' and method 'onClick'");
    target.llGoods = Utils.castView(view, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    llGoodsView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // which limits repeated popups or submits from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tvAfter' and method 'onClick'");
    target.tvAfter = Utils.castView(view, R.id.tv_after, "field 'tvAfter'", TextView.class);
    tvAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_refund_freeze_price = Utils.findRequiredViewAsType(source, R.id.tv_refund_freeze_price, "field 'tv_refund_freeze_price'", TextView.class);
    target.ll_refund_freeze_price = Utils.findRequiredViewAsType(source, R.id.ll_refund_freeze_price, "field 'll_refund_freeze_price'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderPostSaleActivityAkc target = this.target;
    // The target being null marks bindings already cleared, so a second unbind fails here instead
    // of touching released views.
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

    // Removing the listeners drops the views' references to the target, which would otherwise
    // outlive the cleared bindings.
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
