/*
 * Binds the order message list activity's recycler view and refresh layout by id from a source
 * view. unbind clears both fields and throws if it is called twice.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderMsgListActivity_ViewBinding implements Unbinder {
  private OrderMsgListActivity target;

  public OrderMsgListActivity_ViewBinding(OrderMsgListActivity target) {
    // The decor view is the lookup root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMsgListActivity_ViewBinding(OrderMsgListActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMsgListActivity target = this.target;
    // A repeated unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
