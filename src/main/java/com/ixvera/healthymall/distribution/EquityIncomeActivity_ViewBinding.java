/*
 * ButterKnife view binder for EquityIncomeActivity: the constructor finds each required view by id
 * in the given root, stores it in the activity's field and sends clicks on iv_back, tv_rebate,
 * tv_year and tv_gz to the activity's onClick through debouncing listeners. unbind reverses this
 * by nulling the fields and detaching those four listeners, and may run only once.
 */
package com.ixvera.healthymall.distribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquityIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private EquityIncomeActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; tv_gz has no field in
   * the activity, so tvGzView is its only reference.
   */
  private View ivBackView;

  private View tvRebateView;

  private View tvYearView;

  private View tvGzView;

  @UiThread
  public EquityIncomeActivity_ViewBinding(EquityIncomeActivity target) {
    // Without an explicit root the lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EquityIncomeActivity_ViewBinding(final EquityIncomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, with this text naming the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing wrapper ignores clicks that follow too closely on an earlier one, then
    // forwards to the activity's onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRebateTitle = Utils.findRequiredViewAsType(source, R.id.tv_rebateTitle, "field 'tvRebateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate, "field 'tvRebate' and method 'onClick'");
    target.tvRebate = Utils.castView(view, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    tvRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onClick'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvEquityNum = Utils.findRequiredViewAsType(source, R.id.tv_equityNum, "field 'tvEquityNum'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    // Only a click target: no field is assigned, matching the activity's @OnClick list that has no
    // @BindView for tv_gz.
    view = Utils.findRequiredView(source, R.id.tv_gz, "method 'onClick'");
    tvGzView = view;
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
    EquityIncomeActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBg = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvRebateTitle = null;
    target.tvRebate = null;
    target.rvContent = null;
    target.tvYear = null;
    target.ivLevel = null;
    target.tvEquityNum = null;
    target.srlRefresh = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRebateView.setOnClickListener(null);
    tvRebateView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvGzView.setOnClickListener(null);
    tvGzView = null;
  }
}
