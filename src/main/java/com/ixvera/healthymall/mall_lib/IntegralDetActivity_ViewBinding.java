/*
 * Finds each view the product detail screen's layout needs under a source view, casts it to its
 * declared widget type and stores it in the matching field of the target activity. Fifteen of
 * these views also get a click listener that forwards to the activity's single onClick(View).
 * Every lookup is required, so each id must exist in the layout with a compatible class or binding
 * throws. unbind() undoes the work: it nulls the activity's view fields, detaches the fifteen
 * listeners and drops its own references, and it may run only once.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.DrawableTextView;
import com.youth.banner.Banner;

public class IntegralDetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind() sets it to null, and that null is what
   * marks the binding as already cleared.
   */
  private IntegralDetActivity target;

  /**
   * Each view* field keeps the raw clickable view so unbind() can still remove its listener after
   * the activity's own field has been nulled.
   */
  private View viewIvBack;

  private View viewIvShare;

  private View viewClCommodity;

  private View viewClComment;

  private View viewClDet;

  private View viewTvCollect;

  private View viewTvService;

  private View viewTvCar;

  private View viewTvJoin;

  private View viewTvBuy;

  private View viewLlDelivery;

  private View viewRlComment;

  private View viewLlFreight;

  private View viewRlGuiGe;

  private View viewRlAddress;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the first required lookup throws.
   */
  public IntegralDetActivity_ViewBinding(IntegralDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; results are written straight into target's fields,
   * in the order the lookups appear below.
   */
  public IntegralDetActivity_ViewBinding(final IntegralDetActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views follow one pattern: a required lookup by id, a cast to the field's type,
    // keeping the raw view for unbind(), then a click listener; the description string only names
    // the field and method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a re-enable
    // posted to the main thread runs, so two quick taps, even on different buttons here, reach
    // onClick once; every listener calls the same target.onClick(v), which must tell them apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does the lookup and the cast
    // in one call, and no reference is kept in this binding for them.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    // The field is typed as a plain View, so the lookup result is assigned with no cast.
    target.tvCommodityLine = Utils.findRequiredView(source, R.id.tv_commodityLine, "field 'tvCommodityLine'");
    // The three clickable containers below each pair with a text and a View field bound just
    // before them; how a tap changes them is up to the activity's onClick.
    view = Utils.findRequiredView(source, R.id.cl_commodity, "field 'clCommodity' and method 'onClick'");
    target.clCommodity = Utils.castView(view, R.id.cl_commodity, "field 'clCommodity'", ConstraintLayout.class);
    viewClCommodity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvCommentLine = Utils.findRequiredView(source, R.id.tv_commentLine, "field 'tvCommentLine'");
    view = Utils.findRequiredView(source, R.id.cl_comment, "field 'clComment' and method 'onClick'");
    target.clComment = Utils.castView(view, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    viewClComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDet = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.tvDetLine = Utils.findRequiredView(source, R.id.tv_detLine, "field 'tvDetLine'");
    view = Utils.findRequiredView(source, R.id.cl_det, "field 'clDet' and method 'onClick'");
    target.clDet = Utils.castView(view, R.id.cl_det, "field 'clDet'", ConstraintLayout.class);
    viewClDet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The cast checks the real class of the inflated view, so the layout element for this id must
    // be a Banner or a subclass of it.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTejiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_tejiaTitle, "field 'tvTejiaTitle'", TextView.class);
    target.tvTeJiaSy = Utils.findRequiredViewAsType(source, R.id.tv_teJiaSy, "field 'tvTeJiaSy'", TextView.class);
    target.tvTejia = Utils.findRequiredViewAsType(source, R.id.tv_tejia, "field 'tvTejia'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tv_guiGe, "field 'tvGuiGe'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.wvDet = Utils.findRequiredViewAsType(source, R.id.wv_det, "field 'wvDet'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    // Both tvService and tvCar must be DrawableTextView in the layout; castView throws
    // IllegalStateException naming the field if the class differs.
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", DrawableTextView.class);
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", DrawableTextView.class);
    viewTvCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    viewTvJoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlBar has no listener, so unbind() only nulls its field.
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onClick'");
    // Despite the ll prefix, this field and llFreight are cast to ConstraintLayout, so the layout
    // elements for these ids must be ConstraintLayout or a subclass.
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", ConstraintLayout.class);
    viewLlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.tvOriginalPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_originalPriceSy, "field 'tvOriginalPriceSy'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // clAddressTitle and clFreightTitle are cast to TextView; what the cast checks is the view's
    // real class, not the field name.
    target.clAddressTitle = Utils.findRequiredViewAsType(source, R.id.cl_addressTitle, "field 'clAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivArror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'ivArror'", ImageView.class);
    target.clFreightTitle = Utils.findRequiredViewAsType(source, R.id.cl_freightTitle, "field 'clFreightTitle'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivFreightArror = Utils.findRequiredViewAsType(source, R.id.iv_freightArror, "field 'ivFreightArror'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_freight, "field 'llFreight' and method 'onClick'");
    target.llFreight = Utils.castView(view, R.id.ll_freight, "field 'llFreight'", ConstraintLayout.class);
    viewLlFreight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Second plain View field, bound without a cast like vLine.
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    view = Utils.findRequiredView(source, R.id.rl_guiGe, "field 'rlGuiGe' and method 'onClick'");
    target.rlGuiGe = Utils.castView(view, R.id.rl_guiGe, "field 'rlGuiGe'", RelativeLayout.class);
    viewRlGuiGe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining lookups bind display-only views with no listeners.
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_detTitle, "field 'tvDetTitle'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing the field first means a second unbind() call sees null and
    // throws instead of running twice.
    IntegralDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // must expect null.
    target.ivBack = null;
    target.ivShare = null;
    target.llContent = null;
    target.tvCommodity = null;
    target.tvCommodityLine = null;
    target.clCommodity = null;
    target.tvComment = null;
    target.tvCommentLine = null;
    target.clComment = null;
    target.tvDet = null;
    target.tvDetLine = null;
    target.clDet = null;
    target.banner = null;
    target.tvTejiaTitle = null;
    target.tvTeJiaSy = null;
    target.tvTejia = null;
    target.tvOriginalPrice = null;
    target.tvSales = null;
    target.tvName = null;
    target.tvCollect = null;
    target.tvGuiGe = null;
    target.tvCommentNum = null;
    target.tvPraise = null;
    target.rvComment = null;
    target.wvDet = null;
    target.tvService = null;
    target.tvCar = null;
    target.tvJoin = null;
    target.tvBuy = null;
    target.rlBar = null;
    target.llDelivery = null;
    target.rlComment = null;
    target.nsvView = null;
    target.tvOriginalPriceSy = null;
    target.vLine = null;
    target.clAddressTitle = null;
    target.tvAddress = null;
    target.ivArror = null;
    target.clFreightTitle = null;
    target.tvFreight = null;
    target.ivFreightArror = null;
    target.llFreight = null;
    target.vLine1 = null;
    target.rlGuiGe = null;
    target.rlAddress = null;
    target.tvDetTitle = null;
    target.tvEarn = null;
    target.llEarn = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvBranch = null;
    target.tvSecond = null;
    target.linTime = null;
    target.tvReturn = null;
    target.llReturn = null;

    // Listeners are removed through the stored views rather than through target's fields, because
    // those were just nulled; clearing them stops the anonymous listeners, which hold target, from
    // keeping the activity reachable from the views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewClCommodity.setOnClickListener(null);
    viewClCommodity = null;
    viewClComment.setOnClickListener(null);
    viewClComment = null;
    viewClDet.setOnClickListener(null);
    viewClDet = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvCar.setOnClickListener(null);
    viewTvCar = null;
    viewTvJoin.setOnClickListener(null);
    viewTvJoin = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewLlDelivery.setOnClickListener(null);
    viewLlDelivery = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewLlFreight.setOnClickListener(null);
    viewLlFreight = null;
    viewRlGuiGe.setOnClickListener(null);
    viewRlGuiGe = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
