/*
 * Wires the views of a SpecificationPopupAkc into its fields and routes clicks on eight of them to
 * the popup's single onClick(View) method. The constructor looks up each required id in source and
 * casts it to the field's type. For clickable views it also keeps the view in a field of its own,
 * so that unbind can detach the listener later. unbind may run only once: it nulls every bound
 * field on the popup, then removes the click listeners so the views stop holding the target.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.healthymall.mall_lib.R;

public class SpecificationPopupAkc_ViewBinding implements Unbinder {
  /**
   * unbind clears this to null, so a second unbind call sees null and throws.
   */
  private SpecificationPopupAkc target;

  /**
   * These are kept only so that unbind can detach the click listeners.
   */
  private View rivImgView;
  private View ivJiaView;
  private View ivJianView;
  private View tvJoinView;
  private View tvBuyView;
  private View tvConfirmView;
  private View tvSizePicRightView;
  private View ivCloseView;

  @UiThread
  public SpecificationPopupAkc_ViewBinding(SpecificationPopupAkc target) {
    // The popup is itself a View, so it serves as the root for the id lookups.
    this(target, target);
  }

  @UiThread
  public SpecificationPopupAkc_ViewBinding(final SpecificationPopupAkc target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the message text names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.riv_img, "field 'rivImg' and method 'onClick'");
    target.rivImg = Utils.castView(view, R.id.riv_img, "field 'rivImg'", RadiusImageView.class);
    rivImgView = view;
    // Every listener forwards to the same target.onClick, which branches on the view id; the
    // debouncing base class drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The second and third content lists, their containers and the name views are display-only
    // fields with no click handling.
    target.rvContent02 = Utils.findRequiredViewAsType(source, R.id.rv_content02, "field 'rvContent02'", RecyclerView.class);
    target.rvContent03 = Utils.findRequiredViewAsType(source, R.id.rv_content03, "field 'rvContent03'", RecyclerView.class);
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
    // tvSizePicRight both fills a field and forwards its clicks, like the plus and minus buttons.
    view = Utils.findRequiredView(source, R.id.tvSizePicRight, "field 'tvSizePicRight' and method 'onClick'");
    target.tvSizePicRight = Utils.castView(view, R.id.tvSizePicRight, "field 'tvSizePicRight'", TextView.class);
    tvSizePicRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linContent02 = Utils.findRequiredViewAsType(source, R.id.linContent02, "field 'linContent02'", LinearLayout.class);
    target.linContent03 = Utils.findRequiredViewAsType(source, R.id.linContent03, "field 'linContent03'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name02, "field 'tvName02'", TextView.class);
    target.tvName03 = Utils.findRequiredViewAsType(source, R.id.tv_name03, "field 'tvName03'", TextView.class);
    // The close button has no field on the popup, so only its listener is attached; the view is
    // kept here so that unbind can detach it.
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
    // The local copy lets this.target be cleared first, so a repeated call fails at the null check
    // instead of touching the fields again.
    SpecificationPopupAkc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivImg = null;
    target.tvPrice = null;
    target.tvChoose = null;
    target.rvContent = null;
    target.rvContent02 = null;
    target.rvContent03 = null;
    target.tvNumberTitle = null;
    target.ivJia = null;
    target.tvNumber = null;
    target.ivJian = null;
    target.tvJoin = null;
    target.tvBuy = null;
    target.tvConfirm = null;
    target.tvStock = null;
    target.tvIntegral = null;
    target.tvSizePicRight = null;
    target.linContent02 = null;
    target.linContent03 = null;
    target.tvName = null;
    target.tvName02 = null;
    target.tvName03 = null;

    // Listeners are detached after the fields are cleared. The anonymous listeners capture target,
    // so leaving them in place would keep the popup reachable from its views.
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
    tvSizePicRightView.setOnClickListener(null);
    tvSizePicRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
