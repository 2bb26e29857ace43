/*
 * Connects ShipToPopup's close icon, address list and add button to views under a source view.
 * Both clicks are routed to the single onClick(View), which tells them apart by id. unbind clears
 * the fields and removes both listeners.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class ShipToPopup_ViewBinding implements Unbinder {
    private ShipToPopup target;

    private View closeView;
    private View addView;

    @UiThread
    public ShipToPopup_ViewBinding(ShipToPopup target) {
        this(target, target);
    }

    @UiThread
    public ShipToPopup_ViewBinding(final ShipToPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The listener is debounced, so rapid repeat taps on the close icon do not each reach
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The shared local view variable is reassigned here. addView keeps the add button so that
        // unbind can still reach it after this constructor returns.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShipToPopup target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rvContent = null;
        target.tvAdd = null;

        // Listeners are removed before the stored views are dropped, so the views stop holding
        // handlers that call into the popup.
        closeView.setOnClickListener(null);
        closeView = null;
        addView.setOnClickListener(null);
        addView = null;

    }
}
