/*
 * Binds the views of a commodity detail screen to the fields of a CommodityDetActivityAkc and
 * routes their clicks back to that activity. The constructor looks up each view by resource id
 * under a root view, casts it to the field's declared type and assigns it. Sixteen of the views
 * also get a debouncing click listener, and each listener calls the activity's single onClick
 * method. Those clickable views are kept in this binding's own fields so that unbind can later
 * detach their listeners, null out the activity's view fields and drop the binding's reference to
 * the activity.
 */
package com.ixvera.healthymall.mall_lib;

import android.view.View;
import android.widget.FrameLayout;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements the Unbinder contract: one successful construction, then at most one call to unbind,
 * after which the activity's bound fields are null.
 */
public class CommodityDetActivityAkc_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is non-null from construction until unbind, and
   * unbind uses null here to detect a second call.
   */
  private CommodityDetActivityAkc target;

  /**
   * Each of these View fields keeps one view that received a click listener, so unbind can remove
   * that listener without another lookup; several of them have no matching field on the activity.
   */
  private View ivBackView;

  private View ivShareView;

  private View clCommodityView;

  private View clRecommentView;

  private View clDetView;

  private View tvCollectView;

  private View tvServiceView;

  private View tvCarView;

  private View tvJoinView;

  private View tvBuyView;

  private View rlCommentView;

  private View llFreightView;

  private View rlAddressView;

  private View tvSizePicRightView;

  private View llYunfeiView;

  private View llDetailServiceView;

  /**
   * Uses the activity window's decor view as the search root, so every id below must be reachable
   * from the window's full view tree, and the content view must already be set when this runs.
   */
  public CommodityDetActivityAkc_ViewBinding(CommodityDetActivityAkc target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order and stop at the first failure: if, for example, R.id.tv_join were
   * absent, ivBack through tvCar would already be assigned with listeners attached, the exception
   * would propagate, no binding object would be returned and unbind could never run for it.
   */
  public CommodityDetActivityAkc_ViewBinding(CommodityDetActivityAkc target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source; the description string only serves
    // to name the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and fails with the field's name if the
    // layout declares an incompatible type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a click that arrives too soon after one it has just handled
    // and forwards the rest through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This captures the constructor parameter target, not the field, so the listener keeps a
        // reference to the activity until unbind removes it; onClick must tell the views apart by
        // the clicked view itself.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step and is used for views that
    // need no listener, so nothing is kept in this binding for them.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted for this id.
    target.tvCommodityLine = Utils.findRequiredView(source, R.id.tv_commodityLine, "field 'tvCommodityLine'");
    // The same find, cast, remember and listen sequence repeats for each clickable view, and the
    // order of these four steps matters because the listener is attached to the very view that was
    // cast and stored.
    view = Utils.findRequiredView(source, R.id.cl_commodity, "field 'clCommodity' and method 'onClick'");
    target.clCommodity = Utils.castView(view, R.id.cl_commodity, "field 'clCommodity'", ConstraintLayout.class);
    clCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_recomment, "field 'clRecomment' and method 'onClick'");
    target.clRecomment = Utils.castView(view, R.id.cl_recomment, "field 'clRecomment'", ConstraintLayout.class);
    clRecommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDet = Utils.findRequiredViewAsType(source, R.id.tv_det, "field 'tvDet'", TextView.class);
    target.tvDetLine = Utils.findRequiredView(source, R.id.tv_detLine, "field 'tvDetLine'");
    view = Utils.findRequiredView(source, R.id.cl_det, "field 'clDet' and method 'onClick'");
    target.clDet = Utils.castView(view, R.id.cl_det, "field 'clDet'", ConstraintLayout.class);
    clDetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Banner comes from a library, so the view at R.id.banner must be that class or a subclass of
    // it for the cast to pass.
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
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager have to be set by
    // the activity.
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    // Cast to DrawableTextView, so the layout must declare that widget (or a subclass) at
    // R.id.tv_service; a plain TextView there would make the cast fail.
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", DrawableTextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", DrawableTextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onClick'");
    target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
    tvJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rlBar has no listener, unlike the clickable RelativeLayout bound next.
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    rlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The NestedScrollView is bound without a listener, so any scroll handling on it belongs to
    // the activity.
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.tvOriginalPriceSy = Utils.findRequiredViewAsType(source, R.id.tv_originalPriceSy, "field 'tvOriginalPriceSy'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    // The activity field keeps its underscore name as declared, and the binding assigns to it
    // exactly as named.
    target.ll_earn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'll_earn'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Despite its prefix this is cast to TextView, so the view at R.id.cl_addressTitle must be a
    // TextView or subclass.
    target.clAddressTitle = Utils.findRequiredViewAsType(source, R.id.cl_addressTitle, "field 'clAddressTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.clFreightTitle = Utils.findRequiredViewAsType(source, R.id.cl_freightTitle, "field 'clFreightTitle'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivFreightArror = Utils.findRequiredViewAsType(source, R.id.iv_freightArror, "field 'ivFreightArror'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_freight, "field 'llFreight' and method 'onClick'");
    // llFreight is cast to ConstraintLayout, so the field type and the layout's view at
    // R.id.ll_freight have to agree on that class.
    target.llFreight = Utils.castView(view, R.id.ll_freight, "field 'llFreight'", ConstraintLayout.class);
    llFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vLine1 = Utils.findRequiredView(source, R.id.v_line1, "field 'vLine1'");
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_detTitle, "field 'tvDetTitle'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
    // SmartRefreshLayout is bound as a library type; refresh callbacks are not wired here and
    // would have to be set by the activity.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.tvRecommendContent = Utils.findRequiredViewAsType(source, R.id.tv_recommend_content, "field 'tvRecommendContent'", TextView.class);
    target.tvRecommendLine = Utils.findRequiredView(source, R.id.tv_recommendline, "field 'tvRecommendLine'");
    target.tv_yj_sy = Utils.findRequiredViewAsType(source, R.id.tv_yj_sy, "field 'tv_yj_sy'", TextView.class);
    target.cl_sku = Utils.findRequiredViewAsType(source, R.id.cl_sku, "field 'cl_sku'", ConstraintLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvYj = Utils.findRequiredViewAsType(source, R.id.tv_yj, "field 'tvYj'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.rvPromoTags = Utils.findRequiredViewAsType(source, R.id.rvPromoTags, "field 'rvPromoTags'", RecyclerView.class);
    target.linLowPriceTime = Utils.findRequiredViewAsType(source, R.id.linLowPriceTime, "field 'linLowPriceTime'", LinearLayout.class);
    target.tvLowPriceDay = Utils.findRequiredViewAsType(source, R.id.tvLowPriceDay, "field 'tvLowPriceDay'", TextView.class);
    target.tvLowPriceHour = Utils.findRequiredViewAsType(source, R.id.tvLowPriceHour, "field 'tvLowPriceHour'", TextView.class);
    target.tvIsEnd = Utils.findRequiredViewAsType(source, R.id.tvIsEnd, "field 'tvIsEnd'", TextView.class);
    target.frameFreightInsurance = Utils.findRequiredViewAsType(source, R.id.frameFreightInsurance, "field 'frameFreightInsurance'", FrameLayout.class);
    target.tvTui = Utils.findRequiredViewAsType(source, R.id.tvTui, "field 'tvTui'", TextView.class);
    target.tvTmj = Utils.findRequiredViewAsType(source, R.id.tvTmj, "field 'tvTmj'", TextView.class);
    target.tvSkuName01 = Utils.findRequiredViewAsType(source, R.id.tvSkuName01, "field 'tvSkuName01'", TextView.class);
    target.tvSkuName02 = Utils.findRequiredViewAsType(source, R.id.tvSkuName02, "field 'tvSkuName02'", TextView.class);
    target.tvSkuName03 = Utils.findRequiredViewAsType(source, R.id.tvSkuName03, "field 'tvSkuName03'", TextView.class);
    // tvSizePicRight is the only clickable view in this part of the layout; the surrounding SKU
    // lists and stock counts are bound without listeners.
    view = Utils.findRequiredView(source, R.id.tvSizePicRight, "field 'tvSizePicRight' and method 'onClick'");
    target.tvSizePicRight = Utils.castView(view, R.id.tvSizePicRight, "field 'tvSizePicRight'", TextView.class);
    tvSizePicRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rvSkuContent01 = Utils.findRequiredViewAsType(source, R.id.rvSkuContent01, "field 'rvSkuContent01'", RecyclerView.class);
    target.rvSkuContent02 = Utils.findRequiredViewAsType(source, R.id.rvSkuContent02, "field 'rvSkuContent02'", RecyclerView.class);
    target.rvSkuContent03 = Utils.findRequiredViewAsType(source, R.id.rvSkuContent03, "field 'rvSkuContent03'", RecyclerView.class);
    target.linSkuContent02 = Utils.findRequiredViewAsType(source, R.id.linSkuContent02, "field 'linSkuContent02'", LinearLayout.class);
    target.linSkuContent03 = Utils.findRequiredViewAsType(source, R.id.linSkuContent03, "field 'linSkuContent03'", LinearLayout.class);
    target.tvLeftStoreNum01 = Utils.findRequiredViewAsType(source, R.id.tvLeftStoreNum01, "field 'tvLeftStoreNum01'", TextView.class);
    target.tvLeftStoreNum02 = Utils.findRequiredViewAsType(source, R.id.tvLeftStoreNum02, "field 'tvLeftStoreNum02'", TextView.class);
    target.tvLeftStoreNum03 = Utils.findRequiredViewAsType(source, R.id.tvLeftStoreNum03, "field 'tvLeftStoreNum03'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    // ll_yunfei is bound only for its click, with no activity field, so llYunfeiView is the sole
    // reference to it and the only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_yunfei, "method 'onClick'");
    llYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // ll_detail_service follows the same listener-only pattern as ll_yunfei: the activity gets its
    // clicks but never holds the view.
    view = Utils.findRequiredView(source, R.id.ll_detail_service, "method 'onClick'");
    llDetailServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the rest of the method can still reach the activity after
    // this.target is cleared.
    CommodityDetActivityAkc target = this.target;
    // A second unbind throws because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used before any field is reset, so a repeat
    // call fails fast at the null check above.
    this.target = null;

    // Resets the activity's view fields that the constructor assigned; after this, activity code
    // that reads them gets null, so it must not touch these views once unbind has run.
    target.ivBack = null;
    target.ivShare = null;
    target.llContent = null;
    target.tvCommodity = null;
    target.tvCommodityLine = null;
    target.clCommodity = null;
    target.tvRecommend = null;
    target.clRecomment = null;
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
    target.tvCommentNum = null;
    target.tvPraise = null;
    target.rvComment = null;
    target.tvService = null;
    target.tvCar = null;
    target.tvJoin = null;
    target.tvBuy = null;
    target.rlBar = null;
    target.rlComment = null;
    target.nsvView = null;
    target.tvOriginalPriceSy = null;
    target.tvEarn = null;
    target.ll_earn = null;
    target.vLine = null;
    target.clAddressTitle = null;
    target.tvAddress = null;
    target.clFreightTitle = null;
    target.tvFreight = null;
    target.ivFreightArror = null;
    target.llFreight = null;
    target.vLine1 = null;
    target.rlAddress = null;
    target.tvDetTitle = null;
    target.tvReturn = null;
    target.llReturn = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvBranch = null;
    target.tvSecond = null;
    target.linTime = null;
    target.srlRefresh = null;
    target.rvContent = null;
    target.rvRecommend = null;
    target.tvRecommendContent = null;
    target.tvRecommendLine = null;
    target.tv_yj_sy = null;
    target.cl_sku = null;
    target.tvPrice = null;
    target.tvYj = null;
    target.tvDescription = null;
    target.rvPromoTags = null;
    target.linLowPriceTime = null;
    target.tvLowPriceDay = null;
    target.tvLowPriceHour = null;
    target.tvIsEnd = null;
    target.frameFreightInsurance = null;
    target.tvTui = null;
    target.tvTmj = null;
    target.tvSkuName01 = null;
    target.tvSkuName02 = null;
    target.tvSkuName03 = null;
    target.tvSizePicRight = null;
    target.rvSkuContent01 = null;
    target.rvSkuContent02 = null;
    target.rvSkuContent03 = null;
    target.linSkuContent02 = null;
    target.linSkuContent03 = null;
    target.tvLeftStoreNum01 = null;
    target.tvLeftStoreNum02 = null;
    target.tvLeftStoreNum03 = null;
    target.tvYunfei = null;

    // Removing each listener matters because every anonymous listener holds the activity through
    // the captured constructor parameter; leaving one attached would keep the activity reachable
    // from that view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    clCommodityView.setOnClickListener(null);
    clCommodityView = null;
    clRecommentView.setOnClickListener(null);
    clRecommentView = null;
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
    rlCommentView.setOnClickListener(null);
    rlCommentView = null;
    llFreightView.setOnClickListener(null);
    llFreightView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    tvSizePicRightView.setOnClickListener(null);
    tvSizePicRightView = null;
    // The two listener-only views are cleared here like the rest, which completes detaching all
    // sixteen listeners that the constructor attached.
    llYunfeiView.setOnClickListener(null);
    llYunfeiView = null;
    llDetailServiceView.setOnClickListener(null);
    llDetailServiceView = null;
  }
}
