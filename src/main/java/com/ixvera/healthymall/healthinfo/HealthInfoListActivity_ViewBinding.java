/*
 * Connects HealthInfoListActivity's rvType and vpContent fields to the views with those ids under
 * a root, which defaults to the window's decor view. Lookup fails when a view is missing or of
 * another type. unbind nulls the target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.ixvera.healthymall.healthinfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.R;

public class HealthInfoListActivity_ViewBinding implements Unbinder {
  private HealthInfoListActivity target;

  public HealthInfoListActivity_ViewBinding(HealthInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthInfoListActivity_ViewBinding(HealthInfoListActivity target, View source) {
    this.target = target;

    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HealthInfoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvType = null;
    target.vpContent = null;
  }
}
