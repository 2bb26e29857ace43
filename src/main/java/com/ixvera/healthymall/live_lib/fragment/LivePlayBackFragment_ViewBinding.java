/*
 * Assigns the fragment's two view fields from views found by id in the inflated layout, and nulls
 * them again on unbind.
 */
package com.ixvera.healthymall.live_lib.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.live_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LivePlayBackFragment_ViewBinding implements Unbinder {
  private LivePlayBackFragment target;

  public LivePlayBackFragment_ViewBinding(LivePlayBackFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from the layout or the view is of
    // another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LivePlayBackFragment target = this.target;
    // unbind works only once, because target is cleared after the first call and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlRefresh = null;
  }
}
