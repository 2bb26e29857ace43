/*
 * Connects the annotated fields of UserIntegralActivity and its setClick handler to views in the
 * given root. Each required view is looked up by id and cast to the field's type, which fails when
 * the view is absent or of another type. The three clickable views are kept in fields so unbind
 * can remove their listeners and drop every reference.
 */
package com.ixvera.healthymall.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.wallet.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserIntegralActivity_ViewBinding implements Unbinder {
  private UserIntegralActivity target;

  private View rightTitleView;

  private View tvWithdrawView;

  private View tvBirthdayView;

  public UserIntegralActivity_ViewBinding(UserIntegralActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserIntegralActivity_ViewBinding(final UserIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    // findRequiredView and castView are split here because the same view both fills a field and
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'setClick'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // DebouncingOnClickListener passes clicks through to setClick, which then applies its own
    // ClickUtil check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.tvMyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_my_integral, "field 'tvMyIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'setClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'setClick'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClick(clicked);
      }
    });
    target.rlvList = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rlvList'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UserIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rightTitle = null;
    target.tvMyIntegral = null;
    target.tvWithdraw = null;
    target.tvBirthday = null;
    target.rlvList = null;
    target.srlRefresh = null;

    // Listeners are removed from the stored views so the anonymous listeners, which capture
    // target, no longer reach it after unbinding. A second unbind throws before it gets here.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
  }
}
