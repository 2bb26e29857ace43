/*
 * Connects HealthInfoDetActivity's six view fields to the views with matching ids under a given
 * root, and clears them again. Utils.findRequiredViewAsType looks up each id and casts the view,
 * failing with the field name in its message when a view is missing or of another type. unbind can
 * run only once. It nulls the stored target first, so a second call throws IllegalStateException,
 * and then nulls each field so the activity no longer holds the views.
 */
package com.ixvera.healthymall.healthinfo;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.healthymall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class HealthInfoDetActivity_ViewBinding implements Unbinder {
  private HealthInfoDetActivity target;

  public HealthInfoDetActivity_ViewBinding(HealthInfoDetActivity target) {
    // The one-argument form binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HealthInfoDetActivity_ViewBinding(HealthInfoDetActivity target, View source) {
    this.target = target;

    target.spvPlay = Utils.findRequiredViewAsType(source, R.id.spv_play, "field 'spvPlay'", SuperPlayerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HealthInfoDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spvPlay = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvTime = null;
    target.rvRecommend = null;
    target.srlRefresh = null;
  }
}
