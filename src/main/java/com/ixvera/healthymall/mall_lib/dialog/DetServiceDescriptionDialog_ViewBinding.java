/*
 * Connects DetServiceDescriptionDialog's annotated fields and close handler to views under a
 * source view, and undoes that in unbind. The one-argument constructor uses the dialog itself as
 * the view root, which is the form ButterKnife.bind(this) reaches. Every lookup is required, so a
 * layout missing any of these ids fails during binding instead of leaving a null field.
 */
package com.ixvera.healthymall.mall_lib.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class DetServiceDescriptionDialog_ViewBinding implements Unbinder {
    private DetServiceDescriptionDialog target;

    private View closeView;

    @UiThread
    public DetServiceDescriptionDialog_ViewBinding(DetServiceDescriptionDialog target) {
        this(target, target);
    }

    @UiThread
    public DetServiceDescriptionDialog_ViewBinding(final DetServiceDescriptionDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The close icon is looked up once and used both as the ivClose field and as the click
        // target. It is kept in closeView so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // The debouncing listener drops quick repeat taps, so they do not each call onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvTuiTitle = Utils.findRequiredViewAsType(source, R.id.tvTuiTitle, "field 'tvTuiTitle'", TextView.class);
        target.tvTuiContent = Utils.findRequiredViewAsType(source, R.id.tvTuiContent, "field 'tvTuiContent'", TextView.class);
        target.linRefundInsurance = Utils.findRequiredViewAsType(source, R.id.linRefundInsurance, "field 'linRefundInsurance'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetServiceDescriptionDialog target = this.target;
        // Unbinding twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvTuiTitle=null;
        target.tvTuiContent=null;
        target.linRefundInsurance=null;

        closeView.setOnClickListener(null);
        closeView = null;

    }
}
