/*
 * Binds a HomeFragment to its layout. The constructor looks up each required view under the given
 * source view, casts it and stores it in the fragment's fields. It also routes three clickable
 * views to the fragment's single onClick handler through debouncing listeners. unbind reverses
 * this by clearing those fields and listeners. unbind works only once: a second call finds target
 * null and throws.
 */
package com.ixvera.healthymall.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the search view so unbind can detach its click listener; the next two View fields do the
   * same for the see-all and message views.
   */
  private View view7f0a0178;

  private View view7f0a0b39;

  private View view7f0a02ac;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The search view is both stored on the fragment and given a listener, so it is fetched once
    // as a plain View and then cast; findRequiredView fails at bind time if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.dtv_search, "field 'dtvSearch' and method 'onClick'");
    target.dtvSearch = Utils.castView(view, R.id.dtv_search, "field 'dtvSearch'", TextView.class);
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvHealthInformation = Utils.findRequiredViewAsType(source, R.id.rv_healthInformation, "field 'rvHealthInformation'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tv_msgNum = Utils.findRequiredViewAsType(source, R.id.tv_msgNum, "field 'tv_msgNum'", TextView.class);
    target.ivc = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'ivc'", ImageView.class);
    target.ivBr = Utils.findRequiredViewAsType(source, R.id.iv_br, "field 'ivBr'", ImageView.class);
    target.ivBl = Utils.findRequiredViewAsType(source, R.id.iv_bl, "field 'ivBl'", ImageView.class);
    target.ivTl = Utils.findRequiredViewAsType(source, R.id.iv_tl, "field 'ivTl'", ImageView.class);
    target.ivTr = Utils.findRequiredViewAsType(source, R.id.iv_tr, "field 'ivTr'", ImageView.class);
    // Views bound only for clicks are not stored on the fragment, so this binding holds the only
    // reference used later to detach them.
    view = Utils.findRequiredView(source, R.id.tv_seeAll, "method 'onClick'");
    view7f0a0b39 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'onClick'");
    view7f0a02ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled,
    // which is also what marks the binding as spent.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtvSearch = null;
    target.rlBar = null;
    target.banner = null;
    target.rvType = null;
    target.rvHealthInformation = null;
    target.rvContent = null;
    target.srlRefresh = null;
    target.tv_msgNum = null;
    target.ivc = null;
    target.ivBr = null;
    target.ivBl = null;
    target.ivTl = null;
    target.ivTr = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, which
    // would otherwise stay reachable from these views.
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
    view7f0a0b39.setOnClickListener(null);
    view7f0a0b39 = null;
    view7f0a02ac.setOnClickListener(null);
    view7f0a02ac = null;
  }
}
