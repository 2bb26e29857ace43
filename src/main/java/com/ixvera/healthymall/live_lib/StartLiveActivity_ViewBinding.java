package com.ixvera.healthymall.live_lib;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Binds StartLiveActivity's five view fields by id and routes taps on tv_commodity, tv_start and
 * tv_liveConvention to its onClick. Each listener is a ButterKnife DebouncingOnClickListener. The
 * clickable views are kept in fields so that unbind can detach their listeners before dropping
 * them.
 */
public class StartLiveActivity_ViewBinding implements Unbinder {
  private StartLiveActivity target;

  private View viewCommodity;

  private View viewStart;

  private View viewConvention;

  @UiThread
  public StartLiveActivity_ViewBinding(StartLiveActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartLiveActivity_ViewBinding(final StartLiveActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commodity, "field 'tvCommodity' and method 'onClick'");
    // The view is found once as a plain View and then cast, so one reference serves the field, the
    // listener and viewCommodity.
    target.tvCommodity = Utils.castView(view, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    viewCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.superplayerCloudVideoView = Utils.findRequiredViewAsType(source, R.id.superplayer_cloud_video_view, "field 'superplayerCloudVideoView'", TXCloudVideoView.class);
    // tv_liveConvention has no field in the activity; it is bound only for the click.
    view = Utils.findRequiredView(source, R.id.tv_liveConvention, "method 'onClick'");
    viewConvention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartLiveActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvCommodity = null;
    target.rvContent = null;
    target.tvStart = null;
    target.superplayerCloudVideoView = null;

    // Detaching the listeners stops later taps from calling onClick on an activity whose view
    // fields are now null.
    viewCommodity.setOnClickListener(null);
    viewCommodity = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewConvention.setOnClickListener(null);
    viewConvention = null;
  }
}
