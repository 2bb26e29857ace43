/*
 * Looks up the views of a SpecificationPopup by id, assigns them to its fields, and connects seven
 * of them to its onClick(View) through debouncing click listeners. Each view that carries a
 * listener is also kept here so that unbind can detach it. unbind nulls the popup's fields and
 * removes those listeners, and it throws if called a second time.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.mall_lib.R;

public class SpecificationPopup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private SpecificationPopup target;

  private View rivImgView;
  private View ivJiaView;
  private View ivJianView;
  private View tvJoinView;
  private View tvBuyView;
  private View tvConfirmView;
  private View ivCloseView;

  @UiThread
  public SpecificationPopup_ViewBinding(SpecificationPopup target) {
    // The popup is a View, so it is its own root for the id lookups.
    this(target, target);
  }

  @UiThread
  public SpecificationPopup_ViewBinding(final SpecificationPopup target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing from source, so every id used here must
    // exist in the view tree bound in onCreate.
    view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onClick'");
    target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RadiusImageView.class);
    rivImgView = view;
    // All listeners call the same target.onClick, which tells the buttons apart by view id; the
    // debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get a typed lookup and no listener.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_numberTitle, "field 'tvNumberTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'ivJia' and method 'onClick'");
    target.ivJia = Utils.castView(view, R.id.iv_jia, "field 'ivJia'", ImageView.class);
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'ivJian' and method 'onClick'");
    target.ivJian = Utils.castView(view, R.id.iv_jian, "field 'ivJian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // iv_close has no matching field, so only its listener is set, and the view reference is kept
    // to detach it later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is nulled before the fields are cleared, so a second call hits the null check
    // and throws.
    SpecificationPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvPrice = null;
    target.tvChoose = null;
    target.rvContent = null;
    target.tvNumberTitle = null;
    target.ivJia = null;
    target.tvNumber = null;
    target.ivJian = null;
    target.tvJoin = null;
    target.tvBuy = null;
    target.tvConfirm = null;
    target.tvStock = null;
    target.tvIntegral = null;

    // The anonymous listeners hold target, so detaching them stops the views from keeping the
    // popup reachable after unbind.
    rivImgView.setOnClickListener(null);
    rivImgView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
