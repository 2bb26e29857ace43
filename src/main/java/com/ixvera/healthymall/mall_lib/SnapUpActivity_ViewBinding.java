/*
 * Binds the category list, the expand control and its arrow icon into fields of SnapUpActivity,
 * and sends clicks on the expand control to onClick through a debouncing listener. unbind undoes
 * all of it and can run only once. A missing id or a wrong view type makes construction throw.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SnapUpActivity_ViewBinding implements Unbinder {
  private SnapUpActivity target;

  /**
   * Kept separately from the target's field so that unbind can still remove the listener after the
   * target reference has been cleared.
   */
  private View viewLlOpendown;

  public SnapUpActivity_ViewBinding(SnapUpActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SnapUpActivity_ViewBinding(final SnapUpActivity target, View source) {
    this.target = target;

    View view;
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_opendown, "field 'llOpendown' and method 'onClick'");
    target.llOpendown = Utils.castView(view, R.id.ll_opendown, "field 'llOpendown'", LinearLayoutCompat.class);
    viewLlOpendown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivOpendown = Utils.findRequiredViewAsType(source, R.id.iv_opendown, "field 'ivOpendown'", ImageView.class);
  }

  @Override
  public void unbind() {
    SnapUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.llOpendown = null;
    target.ivOpendown = null;

    viewLlOpendown.setOnClickListener(null);
    viewLlOpendown = null;
  }
}
