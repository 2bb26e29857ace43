/*
 * Binds the search result screen's views to SearchResultActivityAkc fields and routes back and
 * search taps to its onClick; unbind undoes all of it. The one-argument constructor looks views up
 * from the window's decor view, so it must run after the activity's content view is set. Both
 * click targets keep their View in a field so unbind can detach their listeners.
 */
package com.ixvera.healthymall.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchResultActivityAkc_ViewBinding implements Unbinder {
  private SearchResultActivityAkc target;

  private View ivBackView;
  private View ivSearchView;

  @UiThread
  public SearchResultActivityAkc_ViewBinding(SearchResultActivityAkc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivityAkc_ViewBinding(final SearchResultActivityAkc target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a tap that comes too soon after the previous one, so a rapid
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivityAkc target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etInput = null;
    target.ivSearch = null;
    target.rlBar = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes capture
    // as target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
