/*
 * Binds the sort bar's views into ActivitySortFragmentAkc's package-visible fields and routes
 * clicks on four of them to its onClick. Each clickable view is also kept in a private field so
 * unbind can detach its listener. unbind then nulls every bound field and can run only once.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.healthymall.mall_lib.R;

public class ActivitySortFragmentAkc_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ActivitySortFragmentAkc target;

  private View tvZongheClickView;
  private View llXiaoliangClickView;
  private View llJiageClickView;
  private View ivLayoutTypeClickView;

  public ActivitySortFragmentAkc_ViewBinding(final ActivitySortFragmentAkc target, View source) {
    this.target = target;

    View view;
    // Clickable views use findRequiredView plus castView because the raw view is needed twice, for
    // the field and for the listener. Views that are only fields use findRequiredViewAsType. A
    // missing or wrongly typed view fails at bind time, with the quoted description in the error.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onClick'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    tvZongheClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding the tapped
    // view. onClick then uses that view's id to pick its branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.ivXiaoliangShang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliangShang, "field 'ivXiaoliangShang'", ImageView.class);
    target.ivXiaoliangXia = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliangXia, "field 'ivXiaoliangXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoliang, "field 'llXiaoliang' and method 'onClick'");
    target.llXiaoliang = Utils.castView(view, R.id.ll_xiaoliang, "field 'llXiaoliang'", LinearLayout.class);
    llXiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJiage = Utils.findRequiredViewAsType(source, R.id.tv_jiage, "field 'tvJiage'", TextView.class);
    target.ivJiageShang = Utils.findRequiredViewAsType(source, R.id.iv_jiageShang, "field 'ivJiageShang'", ImageView.class);
    target.ivJiageXia = Utils.findRequiredViewAsType(source, R.id.iv_jiageXia, "field 'ivJiageXia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_jiage, "field 'llJiage' and method 'onClick'");
    target.llJiage = Utils.castView(view, R.id.ll_jiage, "field 'llJiage'", LinearLayout.class);
    llJiageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_layoutType, "field 'ivLayoutType' and method 'onClick'");
    target.ivLayoutType = Utils.castView(view, R.id.iv_layoutType, "field 'ivLayoutType'", ImageView.class);
    ivLayoutTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySortFragmentAkc target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZonghe = null;
    target.tvXiaoliang = null;
    target.ivXiaoliangShang = null;
    target.ivXiaoliangXia = null;
    target.llXiaoliang = null;
    target.tvJiage = null;
    target.ivJiageShang = null;
    target.ivJiageXia = null;
    target.llJiage = null;
    target.ivLayoutType = null;

    // Listeners are removed because each anonymous listener captures target, so the views would
    // otherwise keep a path back to the fragment.
    tvZongheClickView.setOnClickListener(null);
    tvZongheClickView = null;
    llXiaoliangClickView.setOnClickListener(null);
    llXiaoliangClickView = null;
    llJiageClickView.setOnClickListener(null);
    llJiageClickView = null;
    ivLayoutTypeClickView.setOnClickListener(null);
    ivLayoutTypeClickView = null;
  }
}
