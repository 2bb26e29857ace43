/*
 * Connects FreightDescriptionDialog's title, close icon and content fields to views under a source
 * view, and wires the close click to onClick. unbind reverses this. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class FreightDescriptionDialog_ViewBinding implements Unbinder {
    private FreightDescriptionDialog target;

    private View closeView;

    @UiThread
    public FreightDescriptionDialog_ViewBinding(FreightDescriptionDialog target) {
        this(target, target);
    }

    @UiThread
    public FreightDescriptionDialog_ViewBinding(final FreightDescriptionDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close view is both assigned to ivClose and stored in closeView, which unbind later
        // uses to remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreightDescriptionDialog target = this.target;
        // Guards against a second unbind: target is nulled on the first call, so a repeat call
        // throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvContent = null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
