/*
 * Binds MyCollectionActivity's view fields to views found by id under a source view, and sends
 * clicks on four of them to the activity's single onClick, which tells them apart by view id. The
 * constructor does every lookup and listener setup in one pass. unbind reverses this by clearing
 * the activity's fields and removing the listeners, and it may run only once per binding.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private MyCollectionActivity target;

  /**
   * These click views are kept so unbind can detach each listener from the same view after the
   * activity's matching field has been cleared.
   */
  private View rlCommodityView;

  private View rlArticleView;

  private View tvSelectAllView;

  private View tvDeleteView;

  /**
   * The window's decor view is the lookup root, so the activity's content must already be set or
   * the required lookups fail.
   */
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text only names the field in that error message.
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    target.tvCommodityLine = Utils.findRequiredView(source, R.id.tv_commodityLine, "field 'tvCommodityLine'");
    // Lookup and cast are split here because the same view both fills the field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_commodity, "field 'rlCommodity' and method 'onClick'");
    target.rlCommodity = Utils.castView(view, R.id.rl_commodity, "field 'rlCommodity'", RelativeLayout.class);
    rlCommodityView = view;
    // The debouncing listener suppresses rapid repeat clicks, then forwards the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArticle = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvArticle'", TextView.class);
    target.tvArticleLine = Utils.findRequiredView(source, R.id.tv_articleLine, "field 'tvArticleLine'");
    view = Utils.findRequiredView(source, R.id.rl_article, "field 'rlArticle' and method 'onClick'");
    target.rlArticle = Utils.castView(view, R.id.rl_article, "field 'rlArticle'", RelativeLayout.class);
    rlArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll' and method 'onClick'");
    target.tvSelectAll = Utils.castView(view, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommodity = null;
    target.tvCommodityLine = null;
    target.rlCommodity = null;
    target.tvArticle = null;
    target.tvArticleLine = null;
    target.rlArticle = null;
    target.vpContent = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.rlEdit = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    rlCommodityView.setOnClickListener(null);
    rlCommodityView = null;
    rlArticleView.setOnClickListener(null);
    rlArticleView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
