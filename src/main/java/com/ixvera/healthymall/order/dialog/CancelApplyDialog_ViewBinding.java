/*
 * Connects CancelApplyDialog to its views. It looks up iv_apply_close, stores it in the dialog's
 * field and routes its clicks to onViewClicked. unbind reverses all of this, and it can run only
 * once.
 */
package com.ixvera.healthymall.order.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.order.R;

public class CancelApplyDialog_ViewBinding implements Unbinder {
  private CancelApplyDialog target;

  private View ivApplyCloseView;

  @UiThread
  public CancelApplyDialog_ViewBinding(CancelApplyDialog target) {
    // With no explicit root, the dialog window's decor view is searched, so the layout must
    // already be on the window before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelApplyDialog_ViewBinding(final CancelApplyDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_apply_close, "field 'ivApplyClose' and method 'onViewClicked'");
    target.ivApplyClose = Utils.castView(view, R.id.iv_apply_close, "field 'ivApplyClose'", ImageView.class);
    ivApplyCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelApplyDialog target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivApplyClose = null;

    // The listener is removed from the view itself, so the view no longer references the dialog
    // after unbinding.
    ivApplyCloseView.setOnClickListener(null);
    ivApplyCloseView = null;
  }
}
