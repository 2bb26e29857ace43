/*
 * Binds the eight views of the contact screen to ContactPlatformActivity fields and routes taps on
 * the back icon and send_wx to its onClick. The activity sets its other handlers in code: the
 * phone list, the long press on the image and the tap on tvWx. Each lookup fails at bind time if
 * the layout lacks the id or holds a view of another type. unbind reverses everything exactly
 * once, nulling all eight fields and removing the two click listeners added here.
 */
package com.ixvera.healthymall.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactPlatformActivity_ViewBinding implements Unbinder {
  private ContactPlatformActivity target;

  private View ivBackView;
  private View sendWxView;

  @UiThread
  public ContactPlatformActivity_ViewBinding(ContactPlatformActivity target) {
    // The decor view covers the whole window, so this form needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPlatformActivity_ViewBinding(final ContactPlatformActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing means a burst of taps on the back icon calls onClick, and so onBackPressed, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBar = Utils.findRequiredViewAsType(source, R.id.cl_bar, "field 'clBar'", ConstraintLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_wx, "field 'sendWx' and method 'onClick'");
    target.sendWx = Utils.castView(view, R.id.send_wx, "field 'sendWx'", TextView.class);
    sendWxView = view;
    // send_wx uses the same debounced routing, so fast repeated taps open the web address once per
    // debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContactPlatformActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.clBar = null;
    target.ivCode = null;
    target.ivImage = null;
    target.tvWx = null;
    target.rvPhone = null;
    target.tvTime = null;
    target.sendWx = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    sendWxView.setOnClickListener(null);
    sendWxView = null;
  }
}
