/*
 * Wires the views of a commodity detail screen into the fields of a CommodityDetActivity and
 * routes clicks on fifteen of them to that activity's single onClick method. The constructor finds
 * each id under the source view, casts it to the field's type and stores it on the target, failing
 * at once if a required view is absent or of another type. For each clickable view it also keeps
 * its own reference so unbind can later detach that listener. unbind clears the target's fields
 * and then those listeners, and it may succeed only once per binding.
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

public class CommodityDetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CommodityDetActivity target;

  /**
   * Each view* field keeps the same View that received a click listener in the constructor, so
   * unbind can still remove that listener after it has already nulled the target's own field for
   * that view.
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

  public CommodityDetActivity_ViewBinding(CommodityDetActivity target) {
    // Searches the activity's whole window decor view, so the layout must already be set on the
    // activity before this runs; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in the order written, with no rollback: if a lookup fails partway, the fields assigned
   * and listeners attached before it stay in place.
   */
  public CommodityDetActivity_ViewBinding(final CommodityDetActivity target, View source) {
    this.target = target;

    View view;

    // findRequiredView throws IllegalStateException when the id is not found under source, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws if it is another type, so the
    // layout element must match the declared class.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before it has re-enabled itself after
    // the previous one, so a fast double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen listeners call the same target.onClick with the clicked view, so onClick
        // must tell them apart by that view or its id.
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
    // findRequiredViewAsType does the lookup and the cast in one call, used for fields that get no
    // listener.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCommodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tvCommodity'", TextView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.tvCommodityLine = Utils.findRequiredView(source, R.id.tv_commodityLine, "field 'tvCommodityLine'");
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
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery, "field 'llDelivery' and method 'onClick'");
    // The cast is to ConstraintLayout, so the ll_delivery element in the layout must be a
    // ConstraintLayout for binding to succeed; ll_freight below has the same rule.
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
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    // The target field is named ll_earn, unlike its neighbours, and unbind clears it under that
    // same name.
    target.ll_earn = Utils.findRequiredViewAsType(source, R.id.ll_earn, "field 'll_earn'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // Cast to TextView, so the layout element with this id must be a TextView or castView throws;
    // clFreightTitle below is bound the same way.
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
    target.tvDetTitle = Utils.findRequiredViewAsType(source, R.id.tv_detTitle, "field 'tvDetTitle'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.llReturn = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'llReturn'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    // Last lookup; once it returns, every field assigned above is non-null and stays so until
    // unbind.
    target.linTime = Utils.findRequiredViewAsType(source, R.id.lin_time, "field 'linTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets the rest of the method null the activity's views while the
    // binding itself already reads as cleared.
    CommodityDetActivity target = this.target;
    // A second call finds target null and throws here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so a later unbind fails the check above even if this one
    // throws partway.
    this.target = null;

    // Nulls the activity's view references so its fields no longer hold the view tree; listeners
    // are removed below through this binding's own copies.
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
    target.tvEarn = null;
    target.ll_earn = null;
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
    target.tvReturn = null;
    target.llReturn = null;
    target.tvDay = null;
    target.tvHour = null;
    target.tvBranch = null;
    target.tvSecond = null;
    target.linTime = null;

    // Removing each listener drops the anonymous listener, which captures the target activity, so
    // the views no longer keep the activity reachable through their click handlers.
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
    // After this every view* field and target are null, so the binding holds neither the activity
    // nor any of its views.
    viewRlAddress = null;
  }
}
