/*
 * Binds a HealthInfoListFragment to its layout. The constructor finds the content RecyclerView and
 * the SmartRefreshLayout in the given root view and stores them on the fragment, and unbind sets
 * both fields back to null.
 */
package com.ixvera.healthymall.healthinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthInfoListFragment_ViewBinding implements Unbinder {
  private HealthInfoListFragment target;

  public HealthInfoListFragment_ViewBinding(HealthInfoListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthInfoListFragment target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
