/*
 * Wires two views, found by id in the given root view, into the fragment's rvContent and
 * srlRefresh fields, then clears those fields and its own target reference on unbind.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.ui.base.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralListFragment_ViewBinding implements Unbinder {
  private IntegralListFragment target;

  public IntegralListFragment_ViewBinding(IntegralListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralListFragment target = this.target;
    // Since target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
