/*
 * Binds RefundReasonPop's title, cancel, confirm and list views from a given root, routing both
 * button clicks to onViewClicked with the clicked view. It has only the two-argument constructor,
 * so the caller supplies the root. unbind clears every bound field and both click listeners, and
 * it works once.
 */
package com.ixvera.healthymall.order.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.order.R;

public class RefundReasonPop_ViewBinding implements Unbinder {
  private RefundReasonPop target;

  private View tvRefundReasonCancelView;

  private View tvRefundReasonOkView;

  @UiThread
  public RefundReasonPop_ViewBinding(final RefundReasonPop target, View source) {
    this.target = target;

    View view;
    // The title is bound as a field only, with no click handling, so the popup can replace its
    // text.
    target.tvRefundReasonTtitle = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason_title, "field 'tvRefundReasonTtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund_reason_cancel, "field 'tvRefundReasonCancel' and method 'onViewClicked'");
    target.tvRefundReasonCancel = Utils.castView(view, R.id.tv_refund_reason_cancel, "field 'tvRefundReasonCancel'", TextView.class);
    tvRefundReasonCancelView = view;
    // Both buttons share onViewClicked, which tells them apart by view id. Debouncing ignores a
    // repeat click until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund_reason_ok, "field 'tvRefundReasonOk' and method 'onViewClicked'");
    target.tvRefundReasonOk = Utils.castView(view, R.id.tv_refund_reason_ok, "field 'tvRefundReasonOk'", TextView.class);
    tvRefundReasonOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RefundReasonPop's constructors set this list's layout manager and adapter, so binding must
    // finish before their bodies run.
    target.rcvRefundReason = Utils.findRequiredViewAsType(source, R.id.rcv_refund_reason, "field 'rcvRefundReason'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundReasonPop target = this.target;
    // target is nulled before the fields are cleared, so a second call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundReasonTtitle = null;
    target.tvRefundReasonCancel = null;
    target.tvRefundReasonOk = null;
    target.rcvRefundReason = null;

    tvRefundReasonCancelView.setOnClickListener(null);
    tvRefundReasonCancelView = null;
    tvRefundReasonOkView.setOnClickListener(null);
    tvRefundReasonOkView = null;
  }
}
