/*
 * Connects ActivityListActivityAkc's annotated fields to views under a root view and sends taps on
 * iv_back and ll_opendown to the activity's onClick. unbind reverses this by clearing the fields
 * and removing both listeners. It may run only once per binding.
 */
package com.ixvera.healthymall.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityListActivityAkc_ViewBinding implements Unbinder {
  private ActivityListActivityAkc target;

  private View viewIvBack;

  private View viewLlOpendown;

  public ActivityListActivityAkc_ViewBinding(ActivityListActivityAkc target) {
    // With only the activity given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityListActivityAkc_ViewBinding(final ActivityListActivityAkc target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeated clicks before they
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", LinearLayout.class);
    // These ids come from the mall_lib module's R class, not this package's.
    target.rvType = Utils.findRequiredViewAsType(source, com.ixvera.healthymall.mall_lib.R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llOpendown = Utils.findRequiredViewAsType(source, com.ixvera.healthymall.mall_lib.R.id.ll_opendown, "field 'llOpendown'", LinearLayoutCompat.class);
    target.ivOpendown = Utils.findRequiredViewAsType(source, com.ixvera.healthymall.mall_lib.R.id.iv_opendown, "field 'ivOpendown'", ImageView.class);
    target.llType = Utils.findRequiredViewAsType(source, com.ixvera.healthymall.mall_lib.R.id.ll_tap, "field 'llType'", LinearLayoutCompat.class);
    // ll_opendown is looked up a second time only to attach the listener; the stored reference is
    // kept just to clear it in unbind.
    view = Utils.findRequiredView(source, R.id.ll_opendown, "method 'onClick'");
    viewLlOpendown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityListActivityAkc target = this.target;
    // A second unbind throws instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInput = null;
    target.ivSearch = null;
    target.rlBar = null;
    target.rvType = null;
    target.llOpendown = null;
    target.ivOpendown = null;
    target.llType = null;

    // Removing the listeners stops these views from calling back into the released activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlOpendown.setOnClickListener(null);
    viewLlOpendown = null;
  }
}
