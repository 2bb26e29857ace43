/*
 * Binds PostAddressActivity's header, form and goods-summary views to its fields and routes four
 * taps to its handlers, through ButterKnife's Unbinder contract. The constructor finds each view
 * by id under a root, casts it to the field type and assigns it. For the four clickable views it
 * also keeps the view here and attaches a listener that calls onViewClicked, selectLogistics,
 * addImage or onClick. unbind reverses this once: it clears every assigned field on the activity
 * and detaches the four listeners.
 */
package com.ixvera.healthymall.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.RadiusImageView;

public class PostAddressActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind nulls it so that a repeat call can be detected.
     */
    private PostAddressActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View rlBackView;
    private View tvRefundLogisticsCompanyView;
    private View ivRefundImgView;
    private View tvRefundMailSubmitView;

    /**
     * Searches the window's decor view, so the activity's layout has to be in place before this is
     * constructed.
     */
    public PostAddressActivity_ViewBinding(PostAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a class mismatch throws on lookup, and the quoted text names the field and
     * bound method in the message. Binding stops at the first failure.
     */
    public PostAddressActivity_ViewBinding(final PostAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Each of these listeners calls its own no-argument handler, so no view is passed and each
        // tap maps to exactly one method. Debouncing filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refund_logistics_company, "field 'tvRefundLogisticsCompany' and method 'selectLogistics'");
        target.tvRefundLogisticsCompany = Utils.castView(view, R.id.tv_refund_logistics_company, "field 'tvRefundLogisticsCompany'", TextView.class);
        tvRefundLogisticsCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectLogistics();
            }
        });
        // onClick reads these form inputs at submit time, so they need no listener.
        target.edLogisticsOrderSn = Utils.findRequiredViewAsType(source, R.id.ed_logistics_order_sn, "field 'edLogisticsOrderSn'", EditText.class);
        target.edRefundContactPhone = Utils.findRequiredViewAsType(source, R.id.ed_refund_contact_phone, "field 'edRefundContactPhone'", EditText.class);
        target.edRefundDesc = Utils.findRequiredViewAsType(source, R.id.ed_refund_desc, "field 'edRefundDesc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_refund_img, "field 'ivRefundImg' and method 'addImage'");
        target.ivRefundImg = Utils.castView(view, R.id.iv_refund_img, "field 'ivRefundImg'", ImageView.class);
        ivRefundImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addImage();
            }
        });
        // The submit button calls onClick, which validates the form before any request is made.
        view = Utils.findRequiredView(source, R.id.tv_refund_mail_submit, "field 'tvRefundMailSubmit' and method 'onClick'");
        target.tvRefundMailSubmit = Utils.castView(view, R.id.tv_refund_mail_submit, "field 'tvRefundMailSubmit'", TextView.class);
        tvRefundMailSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The title-bar and goods-summary views are bound for display only.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rlStatusBar'", RelativeLayout.class);
        target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RadiusImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHeavy = Utils.findRequiredViewAsType(source, R.id.tv_heavy, "field 'tvHeavy'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        PostAddressActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means the binding stays marked as used even if a later step in
        // this method fails.
        this.target = null;

        target.rlBack = null;
        target.tvRefundLogisticsCompany = null;
        target.edLogisticsOrderSn = null;
        target.edRefundContactPhone = null;
        target.edRefundDesc = null;
        target.ivRefundImg = null;
        target.tvRefundMailSubmit = null;
        target.imgBack = null;
        target.centerTitle = null;
        target.rightTitle = null;
        target.ivRight = null;
        target.rlStatusBar = null;
        target.llytTitle = null;
        target.ivImage = null;
        target.tvTitle = null;
        target.tvHeavy = null;
        target.tvPrice = null;
        target.tvNum = null;

        // Detaching the listeners removes the handler references, which capture the activity, from
        // the views.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvRefundLogisticsCompanyView.setOnClickListener(null);
        tvRefundLogisticsCompanyView = null;
        ivRefundImgView.setOnClickListener(null);
        ivRefundImgView = null;
        tvRefundMailSubmitView.setOnClickListener(null);
        tvRefundMailSubmitView = null;
    }
}
