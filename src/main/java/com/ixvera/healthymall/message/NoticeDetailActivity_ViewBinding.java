/*
 * Binds the notice detail screen's back button, title, time, content, image and WebView from a
 * root view into the activity's fields, and routes back-button taps to onViewClicked. Every lookup
 * is required, so a layout without one of the ids fails at construction with an
 * IllegalStateException naming the field. unbind nulls the fields, detaches the back button's
 * listener and throws if called twice.
 */
package com.ixvera.healthymall.message;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NoticeDetailActivity_ViewBinding implements Unbinder {
    private NoticeDetailActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the activity's field is
     * cleared.
     */
    private View imgBackView;

    public NoticeDetailActivity_ViewBinding(NoticeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeDetailActivity_ViewBinding(final NoticeDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores a repeat tap that arrives before the first is handled,
        // so one tap triggers one finish.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Field names differ from the ids here; for example, tvTitle comes from
        // tv_notice_detail_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_detail_content, "field 'tvContent'", TextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_notice_detail_image, "field 'ivImage'", ImageView.class);
        target.wvDet = Utils.findRequiredViewAsType(source, R.id.wv_det, "field 'wvDet'", WebView.class);
    }

    @Override
    public void unbind() {
        NoticeDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivImage = null;
        target.wvDet = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
