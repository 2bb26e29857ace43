/*
 * Fills the dialog's title, content and close-button fields from views found in a source view, and
 * routes close-button clicks to the dialog's onClick. unbind reverses this by clearing the fields
 * and the listener.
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

public class YunFeiDescriptionDialog_ViewBinding implements Unbinder {
  private YunFeiDescriptionDialog target;

  private View ivCloseView;

  @UiThread
  public YunFeiDescriptionDialog_ViewBinding(YunFeiDescriptionDialog target) {
    // The dialog is itself a View, so it also serves as the root where the views are looked up.
    this(target, target);
  }

  @UiThread
  public YunFeiDescriptionDialog_ViewBinding(final YunFeiDescriptionDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the ivClose field and the click binding, and it throws if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener filters rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunFeiDescriptionDialog target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class that still references the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
