/*
 * The constructor looks up each view in source by id and casts it into the matching MyFragment
 * field. For a tappable view it also keeps a reference of its own and attaches one shared
 * listener. Four views that are only tapped (tv_ex, ll_integral, ll_stockRight and tv_exchange)
 * are never stored in the fragment and exist only in this class's fields. unbind first nulls the
 * fragment's fields and then detaches every listener through the references kept here.
 */
package com.ixvera.healthymall.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.healthymall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment's views from fragment_my and sends the taps of its entries to onClick(View).
 * unbind() clears the fields and detaches the listeners, once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to refuse a second call.
   */
  private MyFragment target;

  /**
   * Each view field below keeps one tappable view so that unbind can remove its listener after the
   * fragment's own field is cleared. For the four views that have no fragment field, this is the
   * only reference there is.
   */
  private View viewTvMyWallet;

  private View viewTvMyTeam;

  private View viewIcMySetting;

  private View viewTvLeve;

  private View viewTvMyAddress;

  private View viewTvAllOrder;

  private View viewTvInvitationCodeCopy;

  private View viewTvMyYazc;

  private View viewTvMyGqsy;

  private View viewTvMyPtjl;

  private View viewCivAvatar;

  private View viewTvName;

  private View viewClPendingPayment;

  private View viewClToBeDelivered;

  private View viewClToBeReceived;

  private View viewClComment;

  private View viewClAfterSale;

  private View viewTvService;

  private View viewTvWdcs;

  private View viewTvWdzj;

  private View viewTvCjwt;

  private View viewTvEx;

  private View viewLlIntegral;

  private View viewLlStockRight;

  private View viewTvExchange;

  private View viewRlPangleads;

  /**
   * source must contain every required id. A missing or mistyped view makes the constructor throw
   * partway through, leaving the fragment fields bound before it already assigned.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One debouncing listener for every entry: a quick double tap fires onClick once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tap ends in the same MyFragment.onClick, so that method has to tell the entries
        // apart from the view it receives.
        target.onClick(p0);
      }
    };
    // Reused for each tappable entry: found once, stored in the fragment, remembered here and
    // given the listener.
    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // For tappable fields the view is found untyped first, so the same object can be cast into the
    // fragment field and also kept here for the listener.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar' and method 'onClick'");
    target.civAvatar = Utils.castView(view, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    viewCivAvatar = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_allOrder, "field 'tvAllOrder' and method 'onClick'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_allOrder, "field 'tvAllOrder'", TextView.class);
    viewTvAllOrder = view;
    view.setOnClickListener(click);
    // The five order count badges are display only and get no listener; taps go to the five
    // containers bound next.
    target.tvPendingPaymentNum = Utils.findRequiredViewAsType(source, R.id.tv_pendingPaymentNum, "field 'tvPendingPaymentNum'", TextView.class);
    target.tvToBeDeliveredNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_deliveredNum, "field 'tvToBeDeliveredNum'", TextView.class);
    target.tvToBeReceivedNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_receivedNum, "field 'tvToBeReceivedNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentNum, "field 'tvCommentNum'", TextView.class);
    target.tvAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_after_saleNum, "field 'tvAfterSaleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_pendingPayment, "field 'clPendingPayment' and method 'onClick'");
    target.clPendingPayment = Utils.castView(view, R.id.cl_pendingPayment, "field 'clPendingPayment'", ConstraintLayout.class);
    viewClPendingPayment = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cl_to_be_delivered, "field 'clToBeDelivered' and method 'onClick'");
    target.clToBeDelivered = Utils.castView(view, R.id.cl_to_be_delivered, "field 'clToBeDelivered'", ConstraintLayout.class);
    viewClToBeDelivered = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cl_to_be_received, "field 'clToBeReceived' and method 'onClick'");
    target.clToBeReceived = Utils.castView(view, R.id.cl_to_be_received, "field 'clToBeReceived'", ConstraintLayout.class);
    viewClToBeReceived = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cl_comment, "field 'clComment' and method 'onClick'");
    target.clComment = Utils.castView(view, R.id.cl_comment, "field 'clComment'", ConstraintLayout.class);
    viewClComment = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.cl_after_sale, "field 'clAfterSale' and method 'onClick'");
    target.clAfterSale = Utils.castView(view, R.id.cl_after_sale, "field 'clAfterSale'", ConstraintLayout.class);
    viewClAfterSale = view;
    view.setOnClickListener(click);
    // tv_my_yazc, tv_my_team, tv_my_ptjl, tv_my_gqsy, tv_my_wallet and tv_my_address all follow
    // the same pattern: stored in the fragment, remembered here and routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_my_yazc, "field 'tvMyYazc' and method 'onClick'");
    target.tvMyYazc = Utils.castView(view, R.id.tv_my_yazc, "field 'tvMyYazc'", TextView.class);
    viewTvMyYazc = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_team, "field 'tvMyTeam' and method 'onClick'");
    target.tvMyTeam = Utils.castView(view, R.id.tv_my_team, "field 'tvMyTeam'", TextView.class);
    viewTvMyTeam = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_ptjl, "field 'tvMyPtjl' and method 'onClick'");
    target.tvMyPtjl = Utils.castView(view, R.id.tv_my_ptjl, "field 'tvMyPtjl'", TextView.class);
    viewTvMyPtjl = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_gqsy, "field 'tvMyGqsy' and method 'onClick'");
    target.tvMyGqsy = Utils.castView(view, R.id.tv_my_gqsy, "field 'tvMyGqsy'", TextView.class);
    viewTvMyGqsy = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_wallet, "field 'tvMyWallet' and method 'onClick'");
    target.tvMyWallet = Utils.castView(view, R.id.tv_my_wallet, "field 'tvMyWallet'", TextView.class);
    viewTvMyWallet = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_my_address, "field 'tvMyAddress' and method 'onClick'");
    target.tvMyAddress = Utils.castView(view, R.id.tv_my_address, "field 'tvMyAddress'", TextView.class);
    viewTvMyAddress = view;
    view.setOnClickListener(click);
    // Cast to TextView, so the ic_my_setting view in the layout must be a TextView or binding
    // throws.
    view = Utils.findRequiredView(source, R.id.ic_my_setting, "field 'icMySetting' and method 'onClick'");
    target.icMySetting = Utils.castView(view, R.id.ic_my_setting, "field 'icMySetting'", TextView.class);
    viewIcMySetting = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_leve, "field 'tvLeve' and method 'onClick'");
    target.tvLeve = Utils.castView(view, R.id.tv_leve, "field 'tvLeve'", TextView.class);
    viewTvLeve = view;
    view.setOnClickListener(click);
    // Only shows the code and gets no listener; the copy action belongs to tv_invitationCodeCopy
    // below.
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tvInvitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitationCodeCopy, "field 'tvInvitationCodeCopy' and method 'onClick'");
    target.tvInvitationCodeCopy = Utils.castView(view, R.id.tv_invitationCodeCopy, "field 'tvInvitationCodeCopy'", TextView.class);
    viewTvInvitationCodeCopy = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_wdzj, "field 'tvWdzj' and method 'onClick'");
    target.tvWdzj = Utils.castView(view, R.id.tv_wdzj, "field 'tvWdzj'", TextView.class);
    viewTvWdzj = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_wdcs, "field 'tvWdcs' and method 'onClick'");
    target.tvWdcs = Utils.castView(view, R.id.tv_wdcs, "field 'tvWdcs'", TextView.class);
    viewTvWdcs = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    viewTvService = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_cjwt, "field 'tvCjwt' and method 'onClick'");
    target.tvCjwt = Utils.castView(view, R.id.tv_cjwt, "field 'tvCjwt'", TextView.class);
    viewTvCjwt = view;
    view.setOnClickListener(click);
    // These views are stored for the fragment but get no listener from this class.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tv_stockRight = Utils.findRequiredViewAsType(source, R.id.tv_stockRight, "field 'tv_stockRight'", TextView.class);
    target.nsvBar = Utils.findRequiredViewAsType(source, R.id.nsv_bar, "field 'nsvBar'", NestedScrollView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, R.id.iv_identity, "field 'ivIdentity'", ImageView.class);
    // rl_pangleads is both stored and tappable, while ren_wu_img and rl_jinru after it are only
    // stored.
    view = Utils.findRequiredView(source, R.id.rl_pangleads, "field 'rlPangLeads' and method 'onClick'");
    target.rlPangLeads = Utils.castView(view, R.id.rl_pangleads, "field 'rlPangLeads'", RelativeLayout.class);
    viewRlPangleads = view;
    view.setOnClickListener(click);
    target.renWuImg = Utils.findRequiredViewAsType(source, R.id.ren_wu_img, "field 'renWuImg'", ImageView.class);
    target.rlJinRu = Utils.findRequiredViewAsType(source, R.id.rl_jinru, "field 'rlJinRu'", RelativeLayout.class);
    // These four views are looked up without a type or a fragment field; they are here only to
    // forward taps, which is why the message text names just the method.
    view = Utils.findRequiredView(source, R.id.tv_ex, "method 'onClick'");
    viewTvEx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    viewLlIntegral = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_stockRight, "method 'onClick'");
    viewLlStockRight = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    viewTvExchange = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the rest of the method can keep using it.
    MyFragment target = this.target;
    // A second call finds target null and throws, so unbind must be called exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 36 view fields the constructor filled, so the fragment no longer holds its views;
    // the fragment must not use these fields after unbind.
    target.tvTitle = null;
    target.tvName = null;
    target.civAvatar = null;
    target.tvAllOrder = null;
    target.tvPendingPaymentNum = null;
    target.tvToBeDeliveredNum = null;
    target.tvToBeReceivedNum = null;
    target.tvCommentNum = null;
    target.tvAfterSaleNum = null;
    target.clPendingPayment = null;
    target.clToBeDelivered = null;
    target.clToBeReceived = null;
    target.clComment = null;
    target.clAfterSale = null;
    target.tvMyYazc = null;
    target.tvMyTeam = null;
    target.tvMyPtjl = null;
    target.tvMyGqsy = null;
    target.tvMyWallet = null;
    target.tvMyAddress = null;
    target.icMySetting = null;
    target.tvLeve = null;
    target.tvInvitationCode = null;
    target.tvInvitationCodeCopy = null;
    target.tvWdzj = null;
    target.tvWdcs = null;
    target.tvService = null;
    target.tvCjwt = null;
    target.srlRefresh = null;
    target.tvIntegral = null;
    target.tv_stockRight = null;
    target.nsvBar = null;
    target.ivIdentity = null;
    target.rlPangLeads = null;
    target.renWuImg = null;
    target.rlJinRu = null;

    // Listeners are removed through this class's own references, because the fragment fields were
    // just nulled and four of these views were never stored there. There are 26 tappable views in
    // all, matching the views given the listener in the constructor.
    viewTvMyWallet.setOnClickListener(null);
    viewTvMyWallet = null;
    viewTvMyTeam.setOnClickListener(null);
    viewTvMyTeam = null;
    viewIcMySetting.setOnClickListener(null);
    viewIcMySetting = null;
    viewTvLeve.setOnClickListener(null);
    viewTvLeve = null;
    viewTvMyAddress.setOnClickListener(null);
    viewTvMyAddress = null;
    viewTvAllOrder.setOnClickListener(null);
    viewTvAllOrder = null;
    viewTvInvitationCodeCopy.setOnClickListener(null);
    viewTvInvitationCodeCopy = null;
    viewTvMyYazc.setOnClickListener(null);
    viewTvMyYazc = null;
    viewTvMyGqsy.setOnClickListener(null);
    viewTvMyGqsy = null;
    viewTvMyPtjl.setOnClickListener(null);
    viewTvMyPtjl = null;
    viewCivAvatar.setOnClickListener(null);
    viewCivAvatar = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewClPendingPayment.setOnClickListener(null);
    viewClPendingPayment = null;
    viewClToBeDelivered.setOnClickListener(null);
    viewClToBeDelivered = null;
    viewClToBeReceived.setOnClickListener(null);
    viewClToBeReceived = null;
    viewClComment.setOnClickListener(null);
    viewClComment = null;
    viewClAfterSale.setOnClickListener(null);
    viewClAfterSale = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
    viewTvWdcs.setOnClickListener(null);
    viewTvWdcs = null;
    viewTvWdzj.setOnClickListener(null);
    viewTvWdzj = null;
    viewTvCjwt.setOnClickListener(null);
    viewTvCjwt = null;
    // The last four are the tap-only views, reachable nowhere but here.
    viewTvEx.setOnClickListener(null);
    viewTvEx = null;
    viewLlIntegral.setOnClickListener(null);
    viewLlIntegral = null;
    viewLlStockRight.setOnClickListener(null);
    viewLlStockRight = null;
    viewTvExchange.setOnClickListener(null);
    viewTvExchange = null;
    // After this line the binding holds no views and no fragment, and none of the 26 views keeps
    // the shared listener.
    viewRlPangleads.setOnClickListener(null);
    viewRlPangleads = null;
  }
}
