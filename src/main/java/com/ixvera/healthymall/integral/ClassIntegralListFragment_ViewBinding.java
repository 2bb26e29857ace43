/*
 * Looks up the fragment's list and refresh layout in the inflated view and assigns them to its
 * fields. findRequiredViewAsType fails when either view is absent or of another type, and unbind
 * clears both fields again.
 */
package com.ixvera.healthymall.integral;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.wallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassIntegralListFragment_ViewBinding implements Unbinder {
  private ClassIntegralListFragment target;

  public ClassIntegralListFragment_ViewBinding(ClassIntegralListFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ClassIntegralListFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
