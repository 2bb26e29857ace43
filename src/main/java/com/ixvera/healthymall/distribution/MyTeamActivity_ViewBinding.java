/*
 * ButterKnife view binder for MyTeamActivity: the constructor looks up each required view by id in
 * the root, assigns it to the activity's field, and forwards clicks on iv_back, tv_copy and
 * tv_rebate to the activity's onClick through debouncing listeners. unbind nulls every bound
 * field, detaches the three listeners and throws if the binding was already cleared.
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

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null value marks the binding as already cleared.
   */
  private MyTeamActivity target;

  /**
   * Kept only so unbind can detach the click listener from these views.
   */
  private View ivBackView;

  private View tvCopyView;

  private View tvRebateView;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // Defaults the root to the window's decor view, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, naming the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each listener calls the same onClick; the activity tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The remaining views are bound as fields only and get no listener.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeamActivity target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivBg = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvInvitationCode = null;
    target.tvCopy = null;
    target.tvRebateTitle = null;
    target.tvRebate = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.ivLevel = null;

    // Detaching the listeners lets these views stop referencing the activity captured by the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvRebateView.setOnClickListener(null);
    tvRebateView = null;
  }
}
