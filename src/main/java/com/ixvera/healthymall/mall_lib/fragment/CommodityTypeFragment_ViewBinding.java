/*
 * Finds the bar TextView and the left and right RecyclerViews in the inflated layout and assigns
 * them to the fragment's fields, which unbind later sets back to null.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class CommodityTypeFragment_ViewBinding implements Unbinder {
    private CommodityTypeFragment target;

    @UiThread
    public CommodityTypeFragment_ViewBinding(CommodityTypeFragment target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has another type, so the layout must
        // contain all three ids.
        target.tvBar = Utils.findRequiredViewAsType(source, R.id.tv_bar, "field 'tvBar'", TextView.class);
        target.rvLeftType = Utils.findRequiredViewAsType(source, R.id.rv_leftType, "field 'rvLeftType'", RecyclerView.class);
        target.rvRightType = Utils.findRequiredViewAsType(source, R.id.rv_rightType, "field 'rvRightType'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommodityTypeFragment target = this.target;
        // Unbinding twice throws, so the fields are cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBar = null;
        target.rvLeftType = null;
        target.rvRightType = null;
    }
}
