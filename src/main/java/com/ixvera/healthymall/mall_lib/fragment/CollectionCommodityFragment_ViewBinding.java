/*
 * Binds the fragment's list and refresh views into its fields, failing at bind time if either view
 * is missing or of another type, and clears them in unbind.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionCommodityFragment_ViewBinding implements Unbinder {
  private CollectionCommodityFragment target;

  public CollectionCommodityFragment_ViewBinding(CollectionCommodityFragment target,
      View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectionCommodityFragment target = this.target;
    // Unbinding twice throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
