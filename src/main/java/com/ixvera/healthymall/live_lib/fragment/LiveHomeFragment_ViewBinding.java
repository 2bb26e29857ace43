/*
 * Binds LiveHomeFragment's eight view fields from its layout and routes taps on the start-live and
 * see-all views to the fragment's onClick(View), which tells them apart by id. The constructor
 * does every lookup, and unbind clears them and may run only once.
 */
package com.ixvera.healthymall.live_lib.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.live_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class LiveHomeFragment_ViewBinding implements Unbinder {
  private LiveHomeFragment target;

  /**
   * Kept so unbind can detach the start-live click listener after the fragment's field has been
   * nulled.
   */
  private View view7f0b0326;

  /**
   * Same role for the see-all view.
   */
  private View view7f0b0321;

  public LiveHomeFragment_ViewBinding(final LiveHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id breaks at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.tv_startLive, "field 'tvStartLive' and method 'onClick'");
    target.tvStartLive = Utils.castView(view, R.id.tv_startLive, "field 'tvStartLive'", TextView.class);
    view7f0b0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so onClick can branch on view.getId().
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_seeAll, "field 'tvSeeAll' and method 'onClick'");
    target.tvSeeAll = Utils.castView(view, R.id.tv_seeAll, "field 'tvSeeAll'", TextView.class);
    view7f0b0321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLookBack = Utils.findRequiredViewAsType(source, R.id.rv_lookBack, "field 'rvLookBack'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.llLookBack = Utils.findRequiredViewAsType(source, R.id.ll_lookBack, "field 'llLookBack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveHomeFragment target = this.target;
    // A second unbind throws instead of silently passing, so this binder cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartLive = null;
    target.rlBar = null;
    target.banner = null;
    target.tvSeeAll = null;
    target.rvLookBack = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.llLookBack = null;

    // Listeners are removed through the kept view references, because the fragment's fields are
    // already null at this point.
    view7f0b0326.setOnClickListener(null);
    view7f0b0326 = null;
    view7f0b0321.setOnClickListener(null);
    view7f0b0321 = null;
  }
}
