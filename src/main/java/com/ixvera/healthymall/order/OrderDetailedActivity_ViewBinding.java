/*
 * Wires an order-detail activity to the views of its layout, and later releases that wiring. The
 * constructor looks up each required view in the source tree by resource id, casts it to the
 * field's declared type and assigns it to the activity's field. Ten of those views also get a
 * click listener that forwards to the activity's single onClick(View) handler. Those ten views are
 * kept in fields of this object so that unbind() can detach their listeners after nulling every
 * bound activity field. Binding must happen once, after the layout exists, and unbind() may run
 * only once afterwards.
 */
package com.ixvera.healthymall.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.base.widget.SDAdaptiveTextView;

/**
 * Holds the bound activity plus the ten views that carry click listeners. Plain display views are
 * stored only on the activity, so only the listener-bearing views need their own fields here.
 */
public class OrderDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind(). unbind() checks it to reject a second
   * call, and sets it to null to mark the binding as finished.
   */
  private OrderDetailedActivity target;

  /**
   * Each of these fields is set once in the constructor. Each is read only in unbind(), which
   * clears its listener and then drops the reference.
   */
  private View cancelView;
  private View invoicingView;
  private View logisticsView;
  private View delView;
  private View payView;
  private View remindView;
  private View confirmView;
  private View orderAddressView;
  private View copyView;
  private View evaluationView;

  /**
   * Searches the activity's whole window view tree, so the activity's content view must already be
   * set. Otherwise the first required lookup fails with an exception and nothing is bound.
   */
  public OrderDetailedActivity_ViewBinding(OrderDetailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view, which is useful when the views live somewhere other than
   * the window decor. The quoted strings name the field, and the method where one applies, for the
   * library's error message when an id is missing or a view has the wrong type.
   */
  public OrderDetailedActivity_ViewBinding(final OrderDetailedActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // Finds the view and casts it in one call. A missing id or an incompatible widget class throws
    // instead of leaving the field null, so every field bound here is non-null after construction.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivTypeIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_icon, "field 'ivTypeIcon'", ImageView.class);
    target.llView2 = Utils.findRequiredViewAsType(source, R.id.ll_view2, "field 'llView2'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", SDAdaptiveTextView.class);
    target.rlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rlList'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_amount, "field 'tvPaymentAmount'", TextView.class);
    target.llPaymentAmount = Utils.findRequiredViewAsType(source, R.id.ll_payment_amount, "field 'llPaymentAmount'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    // Clickable views are found once as plain View, then cast for the activity field. The same
    // instance is kept for unbind(), and the listener is attached to it, so the field and the
    // listener always refer to the same widget.
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    cancelView = view;
    // The debouncing base class suppresses a rapid repeat click until the previous one has been
    // processed, so a double tap on an action such as cancel reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same handler, so the activity must tell the buttons apart by
        // v's id. Adding a clickable view means handling its id there as well.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_invoicing, "field 'tvOrderInvoicing' and method 'onClick'");
    target.tvOrderInvoicing = Utils.castView(view, R.id.tv_order_invoicing, "field 'tvOrderInvoicing'", TextView.class);
    invoicingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_logistics, "field 'tvOrderLogistics' and method 'onClick'");
    target.tvOrderLogistics = Utils.castView(view, R.id.tv_order_logistics, "field 'tvOrderLogistics'", TextView.class);
    logisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_del, "field 'tvOrderDel' and method 'onClick'");
    target.tvOrderDel = Utils.castView(view, R.id.tv_order_del, "field 'tvOrderDel'", TextView.class);
    delView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onClick'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_remind, "field 'tvOrderRemind' and method 'onClick'");
    target.tvOrderRemind = Utils.castView(view, R.id.tv_order_remind, "field 'tvOrderRemind'", TextView.class);
    remindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_confirm, "field 'tvOrderConfirm' and method 'onClick'");
    target.tvOrderConfirm = Utils.castView(view, R.id.tv_order_confirm, "field 'tvOrderConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBtView = Utils.findRequiredViewAsType(source, R.id.ll_bt_view, "field 'llBtView'", LinearLayout.class);
    target.rl_status_bar = Utils.findRequiredViewAsType(source, R.id.rl_status_bar, "field 'rl_status_bar'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.llytTitle = Utils.findRequiredViewAsType(source, R.id.llyt_title, "field 'llytTitle'", LinearLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancelReason, "field 'tvCancelReason'", TextView.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancelTime, "field 'tvCancelTime'", TextView.class);
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    // Unlike the other clickable views, the address row is cast to LinearLayout, so the whole row,
    // not a single text label, receives taps.
    view = Utils.findRequiredView(source, R.id.ll_order_address, "field 'llOrderAddress' and method 'onClick'");
    target.llOrderAddress = Utils.castView(view, R.id.ll_order_address, "field 'llOrderAddress'", LinearLayout.class);
    orderAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.clOrderStatus = Utils.findRequiredViewAsType(source, R.id.cl_orderStatus, "field 'clOrderStatus'", ConstraintLayout.class);
    // Bound with no cast, so any widget class with this id is accepted and the field is typed only
    // as View.
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvPayMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_moneyTitle, "field 'tvPayMoneyTitle'", TextView.class);
    target.tvPayMoneySy = Utils.findRequiredViewAsType(source, R.id.tv_pay_moneySy, "field 'tvPayMoneySy'", TextView.class);
    // Evaluation is the tenth and last listener-bearing view. Any new one also needs its own field
    // and a matching release step in unbind().
    view = Utils.findRequiredView(source, R.id.tv_order_evaluation, "field 'tvOrderEvaluation' and method 'onClick'");
    target.tvOrderEvaluation = Utils.castView(view, R.id.tv_order_evaluation, "field 'tvOrderEvaluation'", TextView.class);
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusinessMessage = Utils.findRequiredViewAsType(source, R.id.tv_business_message, "field 'tvBusinessMessage'", TextView.class);
    target.llBusinessMessage = Utils.findRequiredViewAsType(source, R.id.ll_business_message, "field 'llBusinessMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so the field can be cleared first while the fields of the
    // same activity are still nulled below.
    OrderDetailedActivity target = this.target;
    // A second unbind(), or one after the target was cleared, fails fast here instead of touching
    // views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its view references after unbinding. Fields
    // set elsewhere by the activity are not touched, only the fields the constructor assigned.
    target.tvOrderType = null;
    target.tvCount = null;
    target.ivTypeIcon = null;
    target.llView2 = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.rlList = null;
    target.tvMoney = null;
    target.tvFreight = null;
    target.tvPayMoney = null;
    target.tvRemarks = null;
    target.tvOrderNumber = null;
    target.tvTime = null;
    target.tvPaymentAmount = null;
    target.llPaymentAmount = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvOrderCancel = null;
    target.tvOrderInvoicing = null;
    target.tvOrderLogistics = null;
    target.tvOrderDel = null;
    target.tvOrderPay = null;
    target.tvOrderRemind = null;
    target.tvOrderConfirm = null;
    target.llBtView = null;
    target.rl_status_bar = null;
    target.imgBack = null;
    target.rlBack = null;
    target.centerTitle = null;
    target.rightTitle = null;
    target.ivRight = null;
    target.llytTitle = null;
    target.tvCancelReason = null;
    target.tvCancelTime = null;
    target.llCancel = null;
    target.llOrderAddress = null;
    target.clOrderStatus = null;
    target.vView = null;
    target.tvIntegral = null;
    target.tvCopy = null;
    target.tvTips = null;
    target.llIntegral = null;
    target.tvPayMoneyTitle = null;
    target.tvPayMoneySy = null;
    target.tvOrderEvaluation = null;
    target.tvBusinessMessage = null;
    target.llBusinessMessage = null;

    // Each anonymous listener captured the final target, so a view that outlives the activity
    // would keep it reachable. Removing the listener breaks that chain, and nulling the field
    // drops this object's own reference. These fields cannot be null here because construction
    // either bound all ten or threw.
    cancelView.setOnClickListener(null);
    cancelView = null;
    invoicingView.setOnClickListener(null);
    invoicingView = null;
    logisticsView.setOnClickListener(null);
    logisticsView = null;
    delView.setOnClickListener(null);
    delView = null;
    payView.setOnClickListener(null);
    payView = null;
    remindView.setOnClickListener(null);
    remindView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    orderAddressView.setOnClickListener(null);
    orderAddressView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    // Last of the ten listener releases, matching the ten setOnClickListener calls in the
    // constructor one for one.
    evaluationView.setOnClickListener(null);
    evaluationView = null;
  }
}
