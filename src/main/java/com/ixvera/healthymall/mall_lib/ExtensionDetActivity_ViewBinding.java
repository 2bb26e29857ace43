/*
 * Binds the views of an ExtensionDetActivity to its fields and routes clicks on fifteen of them to
 * the activity's single onClick method, using Butterknife's runtime helpers. The constructor looks
 * up each view by id in a source view, casts it to the field's declared type and assigns it to the
 * target. Each clickable view is also kept in this object's own fields. unbind reverses that work
 * by clearing every target field and detaching each listener, and it may run only once per
 * binding.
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

public class ExtensionDetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. The constructor sets it, and unbind clears it to null, which
   * is how a second unbind call is detected.
   */
  private ExtensionDetActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still reach the view to detach its listener
   * after the target's fields are nulled. The same holds for every View field below.
   */
  private View ivBackView;

  private View ivShareView;

  private View clCommodityView;

  private View clCommentView;

  private View clDetView;

  private View tvCollectView;

  private View tvServiceView;

  private View tvCarView;

  private View tvJoinView;

  private View tvBuyView;

  private View rlCommentView;

  private View llDeliveryView;

  private View llFreightView;

  private View rlGuiGeView;

  private View rlAddressView;

  /**
   * Binds against the activity's window decor view, so every id looked up below must exist
   * somewhere in that window's hierarchy. The required-view lookups throw if one is absent.
   */
  public ExtensionDetActivity_ViewBinding(ExtensionDetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed sequence. If an id is missing from source, or a view has an
   * unexpected class, Butterknife throws at that point and the later fields stay unset, leaving
   * the target only partly bound.
   */
  public ExtensionDetActivity_ViewBinding(final ExtensionDetActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType because the raw View is needed
    // three times: for the cast, for the saved field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener suppresses a click that arrives right after another debounced
    // click, so rapid taps reach onClick once. The clicked view is passed through so onClick can
    // tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen handlers call this same method, so a newly bound clickable view also needs
        // its id handled there.
        target.onClick(v);
      }
    });
    // Same sequence as the back button: look up, cast into the target field, save the raw view for
    // unbind, then attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are looked up and cast in one step. No listener and no separate View
    // field is kept for them.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    // No class is given, so the field receives a plain View and no cast can fail here.
    target.tvCommodityLine = Utils.findRequiredView(source, R.id.tv_commodityLine, "field 'tvCommodityLine'");
    view = Utils.findRequiredView(source, R.id.cl_commodity, "field 'clCommodity' and method 'onClick'");
    target.clCommodity = Utils.castView(view, R.id.cl_commodity, "field 'clCommodity'", ConstraintLayout.class);
    clCommodityView = view;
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
    clCommentView = view;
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
    clDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTejiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_tejiaTitle, "field 'tvTejiaTitle'", TextView.class);
    target.tvTeJiaSy = Utils.findRequiredViewAsType(source, R.id.tv_teJiaSy, "field 'tvTeJiaSy'", TextView.class);
    target.tvTejia = Utils.findRequiredViewAsType(source, R.id.tv_tejia, "field 'tvTejia'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_originalPrice, "field 'tvOriginalPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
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
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", DrawableTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", DrawableTextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onClick'");
    // castView checks the found view against ConstraintLayout. The layout element with this id
    // must be that class or a subclass, or binding throws here.
    target.llDelivery = Utils.castView(view, R.id.ll_delivery, "field 'llDelivery'", ConstraintLayout.class);
    llDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.tvOriginalPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_originalPriceSy, "field 'tvOriginalPriceSy'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Looked up as TextView, so changing this element's class in the layout to something that is
    // not a TextView breaks binding at this line.
    target.clAddressTitle = Utils.findRequiredViewAsType(source, R.id.cl_addressTitle, "field 'clAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivArror = Utils.findRequiredViewAsType(source, R.id.iv_arror, "field 'ivArror'", ImageView.class);
    target.clFreightTitle = Utils.findRequiredViewAsType(source, R.id.cl_freightTitle, "field 'clFreightTitle'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivFreightArror = Utils.findRequiredViewAsType(source, R.id.iv_freightArror, "field 'ivFreightArror'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_freight, "field 'llFreight' and method 'onClick'");
    target.llFreight = Utils.castView(view, R.id.ll_freight, "field 'llFreight'", ConstraintLayout.class);
    llFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    view = Utils.findRequiredView(source, R.id.rl_guiGe, "field 'rlGuiGe' and method 'onClick'");
    target.rlGuiGe = Utils.castView(view, R.id.rl_guiGe, "field 'rlGuiGe'", RelativeLayout.class);
    rlGuiGeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_detTitle, "field 'tvDetTitle'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.llEarn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'llEarn'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    // Last lookup. Once it returns, every target field that unbind clears has been assigned.
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
  }

  /**
   * Clears the target's view references, then detaches the listeners. A second call throws
   * IllegalStateException because target is already null by then.
   */
  @Override
  public void unbind() {
    ExtensionDetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before any other work makes a repeated unbind fail at the check above
    // instead of clearing fields a second time.
    this.target = null;

    // Every field the constructor assigned is reset, including the display-only ones that had no
    // listener.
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

    // Listeners are removed through the saved View fields because the target fields were just
    // nulled. Each anonymous listener captures target, so leaving one attached would keep the
    // activity reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    clCommodityView.setOnClickListener(null);
    clCommodityView = null;
    clCommentView.setOnClickListener(null);
    clCommentView = null;
    clDetView.setOnClickListener(null);
    clDetView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llDeliveryView.setOnClickListener(null);
    llDeliveryView = null;
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    llFreightView.setOnClickListener(null);
    llFreightView = null;
    rlGuiGeView.setOnClickListener(null);
    rlGuiGeView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
  }
}
