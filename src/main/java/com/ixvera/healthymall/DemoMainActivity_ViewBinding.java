/*
 * Connects DemoMainActivity to its layout: for each of the ten click ids it finds the view under a
 * root, stores the three text views in the activity's fields, and attaches a debounced listener
 * that forwards to onViewClicked. Each view is also kept in a field of this class so unbind can
 * later detach its listener. Binding happens once, in the constructor. unbind clears everything
 * and throws if it is called a second time.
 */
package com.ixvera.healthymall;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DemoMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null as the "already cleared" marker.
   */
  private DemoMainActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity itself has fields for just three of
   * these views.
   */
  private View loginView;
  private View settingView;
  private View addressView;
  private View userView;
  private View memberView;
  private View msgView;
  private View couponsView;
  private View couponsGetView;
  private View certificationView;
  private View walletView;


  public DemoMainActivity_ViewBinding(DemoMainActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public DemoMainActivity_ViewBinding(final DemoMainActivity target, View source) {
    this.target = target;

   // Reused for each lookup in turn; each result is copied to its own field before the next lookup
   // replaces it.
   View view;
    // Required source tv_login, method onViewClicked, and field 'tvLogin'
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, and the description string names the
    // field in the error it raises. findRequiredView before it fails when the id is absent under
    // source.
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all instances, so a
    // click on any of these views blocks the others until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_setting, method onViewClicked, and field 'tvSetting'
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_address, method onViewClicked, and field 'tvAddress'
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_user, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onViewClicked'");
    // No cast or field assignment here, because the activity declares no field for this view; only
    // the listener is attached.
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_member, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_member, "method 'onViewClicked'");
    memberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_msg, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_msg, "method 'onViewClicked'");
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_coupons, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_coupons, "method 'onViewClicked'");
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_certification, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_certification, "method 'onViewClicked'");
    certificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // Required source tv_wallet, method onViewClicked
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    walletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // 领券中心
    view = Utils.findRequiredView(source, R.id.tv_coupons_get, "method 'onViewClicked'");
    // Bound like the other click-only views, so it must exist in the layout too, even though
    // onViewClicked has no case for it.
    couponsGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy so the field can be nulled first while the activity's fields are still cleared.
    DemoMainActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the three fields that were assigned in the constructor are cleared.
    target.tvLogin = null;
    target.tvSetting = null;
    target.tvAddress = null;

    // Removing each listener drops the anonymous class, which captures target, so the views no
    // longer keep the activity reachable.
    loginView.setOnClickListener(null);
    loginView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    userView.setOnClickListener(null);
    userView = null;
    memberView.setOnClickListener(null);
    memberView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    certificationView.setOnClickListener(null);
    certificationView = null;
    walletView.setOnClickListener(null);
    walletView = null;
    // Cleared last, in the same way as the other nine views.
    couponsGetView.setOnClickListener(null);
    couponsGetView = null;
  }
}
