/*
 * Binds the close icon, search box, content list and refresh layout of a LiveUserListDialog to the
 * dialog's fields, and sends close-icon taps to the dialog's no-argument onClick. The constructor
 * does every lookup, and unbind reverses it and may run only once.
 */
package com.ixvera.healthymall.live_lib.dailog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.live_lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveUserListDialog_ViewBinding implements Unbinder {
  private LiveUserListDialog target;

  /**
   * Kept so unbind can still detach the close icon's click listener after the dialog's own ivClose
   * field has been nulled.
   */
  private View view7f0b00ff;

  public LiveUserListDialog_ViewBinding(LiveUserListDialog target) {
    // Passes the dialog as both target and search root, so the ids are looked up in the dialog's
    // own view tree.
    this(target, target);
  }

  public LiveUserListDialog_ViewBinding(final LiveUserListDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0b00ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveUserListDialog target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etSearch = null;
    target.rvContent = null;
    target.srlRefresh = null;

    view7f0b00ff.setOnClickListener(null);
    view7f0b00ff = null;
  }
}
