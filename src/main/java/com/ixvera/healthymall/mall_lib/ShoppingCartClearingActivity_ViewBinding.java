/*
 * Looks up every view the shopping-cart checkout screen needs inside a source view, stores each
 * one in the matching field of the ShoppingCartClearingActivity, and wires five clickable views to
 * the activity's single onClick(View). The constructor does all of the binding at once. unbind
 * later clears the same fields and listeners, and it may run only once per binding. Each lookup is
 * required, so construction throws if the layout lacks any of these ids or holds one with another
 * view type; it never leaves a field null.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.DrawableTextView;

public class ShoppingCartClearingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared, so a second unbind throws.
   */
  private ShoppingCartClearingActivity target;

  /**
   * Clickable views are kept in these fields, including the three that have no field on the
   * target, so that unbind can remove their listeners.
   */
  private View viewTvBuy;

  private View viewLlFreezeMoney;

  private View viewIvBack;

  private View viewRlAddress;

  private View viewRlFare;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the window must already have its content set for the lookups to succeed.
   */
  public ShoppingCartClearingActivity_ViewBinding(ShoppingCartClearingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingCartClearingActivity_ViewBinding(final ShoppingCartClearingActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivLocationTag = Utils.findRequiredViewAsType(source, R.id.iv_locationTag, "field 'ivLocationTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.dtvAddLocation = Utils.findRequiredViewAsType(source, R.id.dtv_addLocation, "field 'dtvAddLocation'", DrawableTextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_priceSy, "field 'tvPriceSy'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvPriceAllTitle = Utils.findRequiredViewAsType(source, R.id.tv_priceAllTitle, "field 'tvPriceAllTitle'", TextView.class);
    target.tvPriceAllSy = Utils.findRequiredViewAsType(source, R.id.tv_priceAllSy, "field 'tvPriceAllSy'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_priceAll, "field 'tvPriceAll'", TextView.class);
    // A view that is both a field and a click target is fetched once, cast for the field and kept
    // for unbind; the description string names both uses in the error if the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a rapid double tap on buy reaches onClick only once; the activity tells
    // the five views apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_freezeMoney, "field 'llFreezeMoney' and method 'onClick'");
    target.llFreezeMoney = Utils.castView(view, R.id.ll_freezeMoney, "field 'llFreezeMoney'", LinearLayout.class);
    viewLlFreezeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.tvRoat = Utils.findRequiredViewAsType(source, R.id.tv_roat, "field 'tvRoat'", TextView.class);
    target.linIntegral = Utils.findRequiredViewAsType(source, R.id.lin_integral, "field 'linIntegral'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralTitle = Utils.findRequiredViewAsType(source, R.id.tv_integral_title, "field 'tvIntegralTitle'", TextView.class);
    // The back, address and fare rows only trigger onClick and get no field on the activity, so
    // this stored view is the only handle kept for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fare, "method 'onClick'");
    viewRlFare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartClearingActivity target = this.target;
    // The first call nulls target, so calling unbind a second time throws IllegalStateException
    // instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the layout is unbound.
    target.ivLocationTag = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.dtvAddLocation = null;
    target.rvContent = null;
    target.etInput = null;
    target.tvNumber = null;
    target.tvPriceSy = null;
    target.tvPrice = null;
    target.tvPoints = null;
    target.ivCheck = null;
    target.tvPriceAllTitle = null;
    target.tvPriceAllSy = null;
    target.tvPriceAll = null;
    target.tvBuy = null;
    target.llBuy = null;
    target.tvPriceTotal = null;
    target.tvFare = null;
    target.llFreezeMoney = null;
    target.rlBar = null;
    target.tvRoat = null;
    target.linIntegral = null;
    target.tvIntegral = null;
    target.tvIntegralTitle = null;

    // The listeners are removed as well, because each anonymous listener holds the activity as
    // target and would otherwise still call onClick after unbinding.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLlFreezeMoney.setOnClickListener(null);
    viewLlFreezeMoney = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewRlFare.setOnClickListener(null);
    viewRlFare = null;
  }
}
