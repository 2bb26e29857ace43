/*
 * Fills the fragment's recycler view and refresh layout fields from the inflated source view, and
 * clears them again in unbind. The ids are resolved through the base UI module's R class.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ui.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityListFragmentAKC_ViewBinding implements Unbinder {
  private ActivityListFragmentAKC target;

  @UiThread
  public ActivityListFragmentAKC_ViewBinding(ActivityListFragmentAKC target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has the wrong type, so binding fails early.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListFragmentAKC target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
