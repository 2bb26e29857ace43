/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated layout and assigns them
 * to its fields, and unbind clears those fields again.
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

public class CommoditySnapListFragment_ViewBinding implements Unbinder {
    private CommoditySnapListFragment target;

    @UiThread
    public CommoditySnapListFragment_ViewBinding(CommoditySnapListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is of another type, naming the field in the
        // message.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommoditySnapListFragment target = this.target;
        // Unbinding is allowed only once; a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlRefresh = null;
    }
}
