/*
 * Connects a PosterDialogAkc to its layout. Construction must happen after the dialog's views
 * exist, because every lookup is required and throws on a missing id. The two buttons get
 * listeners that forward to the dialog's single onClick. unbind() undoes this exactly once: it
 * detaches both listeners and nulls each view field, so the dialog stops holding these views.
 */
package com.ixvera.ui.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.ui.base.R;

/**
 * Binds the poster views of PosterDialogAkc; tv_save and iv_close go to onClick. unbind() releases them.
 */
public class PosterDialogAkc_ViewBinding implements Unbinder {
    private PosterDialogAkc target;

    /**
     * Kept only so unbind() can detach the save listener; the dialog's own tvSave field is nulled
     * separately.
     */
    private View saveView;

    private View closeView;

    @UiThread
    public PosterDialogAkc_ViewBinding(PosterDialogAkc target) {
        // Uses the dialog itself as the root to search, so the dialog must already contain the
        // poster layout.
        this(target, target);
    }

    @UiThread
    public PosterDialogAkc_ViewBinding(final PosterDialogAkc target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is absent
        // or the view has another type, so a layout change fails here rather than later.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RadiusImageView.class);
        target.tvCommodityTitle = Utils.findRequiredViewAsType(source, R.id.tv_commodity_title, "field 'tvCommodityTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_price_sy, "field 'tvPriceSy'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        // A debouncing listener ignores further clicks until the main thread has run once more, so
        // a quick double tap on save reaches onClick a single time; both buttons share onClick,
        // which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterDialogAkc target = this.target;
        // Clearing target first makes a second unbind() throw instead of running on views that are
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.tvName = null;
        target.rivImg = null;
        target.tvCommodityTitle = null;
        target.tvPrice = null;
        target.tvPriceSy = null;
        target.ivCode = null;
        target.llContent = null;
        target.tvSave = null;
        target.ivClose = null;
        target.tvTitle = null;

        saveView.setOnClickListener(null);
        saveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
