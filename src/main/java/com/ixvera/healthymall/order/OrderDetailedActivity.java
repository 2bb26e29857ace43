/*
 * Shows one order's details, picked by the orderSn extra, and offers the actions its status
 * allows. Each onResume fetches the order from the server. The success callback fills the price,
 * address, payment and goods views, then calls initOrderType, which sets the status text, icon and
 * action buttons. For an unpaid order a java.util.Timer ticks every second to show the time left
 * before the cancel deadline, and it refetches the order once that deadline passes; onPause stops
 * the ticking and onDestroy ends the timer thread. Cancel, remind, confirm-receipt and delete post
 * requests keyed by orderSn, and on success the state-changing ones refetch the order or close the
 * page.
 */
package com.ixvera.healthymall.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.NumberUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.base.widget.calendar.base.TimeUtil1;
import com.ixvera.healthymall.address.bean.AddressListBean;
import com.ixvera.healthymall.order.adapter.GoodsOrderItemAdapter;
import com.ixvera.healthymall.order.bean.CancelBean;
import com.ixvera.healthymall.order.bean.OrderDetailsBean;
import com.ixvera.healthymall.order.dialog.CancelOrderDialog;
import com.ixvera.healthymall.wallet.PayTypeActivity;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 订单详情
 */
public class OrderDetailedActivity extends BaseActivity {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.center_title)
    TextView centerTitle;
    @BindView(R2.id.iv_right)
    ImageView ivRight;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.ll_ytTitle)
    LinearLayout llytTitle;
    @BindView(R2.id.rl_rv_list)
    RecyclerView rlList;
    @BindView(R2.id.iv_type_icon)
    ImageView ivTypeIcon;
    @BindView(R2.id.tv_order_type)
    TextView tvOrderType;
    /**
     * Shared header line: a live countdown for status 0, an auto-confirm notice for status 2 and a
     * review hint for status 3.
     */
    @BindView(R2.id.tv_count)
    TextView tvCount;
    @BindView(R2.id.tv_order_logistics)
    TextView tvOrderLogistics;
    @BindView(R2.id.tv_order_invoicing)
    TextView tvOrderInvoicing;
    @BindView(R2.id.tv_order_del)
    TextView tvOrderDel;
    @BindView(R2.id.ll_bt_view)
    LinearLayout llBtView;
    @BindView(R2.id.tv_order_cancel)
    TextView tvOrderCancel;
    @BindView(R2.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R2.id.tv_order_remind)
    TextView tvOrderRemind;
    @BindView(R2.id.tv_order_confirm)
    TextView tvOrderConfirm;
    @BindView(R2.id.tv_order_evaluation)
    TextView tvOrderEvaluation;
    @BindView(R2.id.ll_order_address)
    LinearLayout llOrderAddress;
    @BindView(R2.id.tv_type)
    TextView tvType;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_phone)
    TextView tvPhone;
    @BindView(R2.id.tv_address)
    SDAdaptiveTextView tvAddress;
    @BindView(R2.id.tv_money)
    TextView tvMoney;
    @BindView(R2.id.tv_freight)
    TextView tvFreight;
    @BindView(R2.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R2.id.tv_integral)
    TextView tvIntegral;
    @BindView(R2.id.tv_pay_money_title)
    TextView tvPayMoneyTitle;
    @BindView(R2.id.tv_pay_money_sy)
    TextView tvPayMoneySy;
    @BindView(R2.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R2.id.view)
    View vView;
    @BindView(R2.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R2.id.ll_2_view)
    LinearLayout llView2;
    @BindView(R2.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R2.id.tv_copy)
    TextView tvCopy;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.ll_payment_amount)
    LinearLayout llPaymentAmount;
    @BindView(R2.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R2.id.ll_pay_type)
    LinearLayout llPayType;
    @BindView(R2.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R2.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R2.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R2.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R2.id.tv_cancel_reason)
    TextView tvCancelReason;
    @BindView(R2.id.tv_cancel_time)
    TextView tvCancelTime;
    @BindView(R2.id.ll_businessMessage)
    LinearLayout llBusinessMessage;
    @BindView(R2.id.tv_businessMessage)
    TextView tvBusinessMessage;
    @BindView(R2.id.cl_order_status)
    ConstraintLayout clOrderStatus;
    @BindView(R2.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R2.id.rl_status_bar)
    RelativeLayout rl_status_bar;
    @BindView(R2.id.tv_tips)
    TextView tvTips;

    /**
     * Order number sent with every request. It starts as the "orderSn" extra, or an empty string
     * when the extras hold no such key, and each successful fetch replaces it with the server's
     * order_sn.
     */
    private String orderSn;
    /**
     * Address id, set from the fetched order's aid or from an address returned to
     * onActivityResult.
     */
    private int addressId;
    /**
     * Last order returned by the server, and null until the first fetch succeeds. The pay and
     * evaluation taps read it without a null check, so they need a completed fetch.
     */
    private OrderDetailsBean mOrderDetailsBean;
    private GoodsOrderItemAdapter goodsOrderItemAdapter;
    /**
     * Cancel reasons fetched on the first cancel tap and kept for the life of the page, so later
     * taps skip the request.
     */
    private List<CancelBean> mCancelBeans;
    /**
     * Cancel dialog, built once from mCancelBeans on its first show and reused afterwards.
     */
    private BasePopupView cancleOrderDialog;
    /**
     * Cancel deadline as a string of Unix seconds. It is copied from the order when the status is
     * 0 and read by MyTimerTask on the timer thread.
     */
    private String orderTime;
    /**
     * One timer thread per page that runs every countdown task. Once onDestroy cancels it, it
     * rejects any new schedule with IllegalStateException.
     */
    private Timer timer = new Timer();
    /**
     * Used as both the first delay and the period, so the countdown text first changes one second
     * after scheduling and then about once a second.
     */
    private static final long TIMEOUT_MILLS = 1000;
    /**
     * Current countdown task, kept so cancel() can stop it before a replacement starts or when the
     * page pauses.
     */
    private MyTimerTask timeoutTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's inflated
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void getBundleData(Bundle extras) {
        orderSn = extras.getString("orderSn", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_order_details;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("订单详情");
        initStatusBar(false);
        addTopMargin(rl_status_bar);
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the page after the user returns from the payment,
        // after-sale, logistics or evaluation screens. If the order is still unpaid, initOrderType
        // also restarts the countdown.
        getOrderDetails();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the countdown while the page is hidden; the fetch on the next resume schedules a
        // fresh task if one is needed.
        cancel();
    }

    @Override
    protected void onDestroy() {
        // Ends the timer thread and drops any scheduled task. After this point nothing may call
        // scheduleTimeout.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Sets up the goods list. Buttons inside a row open the after-sale or logistics screens, and
     * tapping the row itself opens the product page.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rlList.setLayoutManager(layoutManager);
        goodsOrderItemAdapter = new GoodsOrderItemAdapter();
        rlList.setAdapter(goodsOrderItemAdapter);
        goodsOrderItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The after-sale screen receives the whole order plus the row position. An is_akc
                // of 1 picks OrderPostSaleActivityAkc; any other value picks
                // OrderPostSaleActivity.
                if (view.getId() == R.id.tv_goods_after_sale) {
                    if (mOrderDetailsBean.getIs_akc() == 1) {
                        Intent intent = new Intent(mActivity, OrderPostSaleActivityAkc.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mOrderDetailsBean);
                        bundle.putInt("mPosition", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mActivity, OrderPostSaleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", mOrderDetailsBean);
                        bundle.putInt("mPosition", position);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else if (view.getId() == R.id.tv_order_logistics) {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderSn", orderSn);
                    // The per-row logistics button passes that row's express_no along with
                    // orderSn, while the bottom logistics button passes orderSn alone.
                    bundle.putString("express_no", goodsOrderItemAdapter.getData().get(position).getExpress_no());
                    openActivity(ViewLogisticsActivity.class, bundle);
                }
            }
        });
        goodsOrderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes getOrder_goods_list() directly, so the adapter rows must be
                // in the same order as that list. Orders with is_akc 1 only log and open nothing.
                if (mOrderDetailsBean != null && mOrderDetailsBean.getOrder_goods_list().size() > 0) {
                    if (mOrderDetailsBean.getIs_akc() == 1) {
                        LogUtils.e("isAkc == 1");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(mOrderDetailsBean.getOrder_goods_list().get(position).getGoods_id()));
                    // The product page is reached by route path, with goods_id passed as a string
                    // under "id".
                    routeActivity("/mall/CommodityDetActivity",bundle);
                }
            }
        });
    }

    /**
     * The address row, the copy label and all bottom buttons share this handler, and every tap
     * first has to pass ClickUtil.canClick().
     */
    @OnClick({R2.id.ll_order_address, R2.id.tv_copy, R2.id.tv_order_cancel, R2.id.tv_order_invoicing,
            R2.id.tv_order_logistics, R2.id.tv_order_del, R2.id.tv_order_pay, R2.id.tv_order_remind,
            R2.id.tv_order_confirm, R2.id.tv_order_evaluation})
    public void onClick(View view) {
        if (!ClickUtil.canClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.ll_order_address) {
        } else if (id == R.id.tv_copy) {
            // Copies the order number shown on screen, which getOrderDetails sets from order_sn.
            StringUtils.copyToClipBoard(mActivity, tvOrderNumber.getText().toString());
            ToastUtils.show(mActivity, "复制成功");
        } else if (id == R.id.tv_order_cancel) {
            // On the first tap there are no reasons yet, so getCancelOrderReason fetches them and
            // opens the dialog on success. Later taps open the cached dialog directly.
            if (mCancelBeans != null) {
                showCancelOrder();
            } else {
                getCancelOrderReason();
            }
        } else if (id == R.id.tv_order_invoicing) {
        } else if (id == R.id.tv_order_logistics) {
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            openActivity(ViewLogisticsActivity.class, bundle);
        } else if (id == R.id.tv_order_del) {
            deleteOrder();
        } else if (id == R.id.tv_order_pay) {
            Bundle bundle = new Bundle();
            // initOrderType shows the pay button only for status 0, so the values passed here come
            // from an unpaid order.
            bundle.putString("orderSn", mOrderDetailsBean.getOrder_sn());
            bundle.putString("price", mOrderDetailsBean.getPayable_money());
            bundle.putString("orderCreateTime", mOrderDetailsBean.getCreate_time());
            // cancel_time is in seconds, so it is multiplied by 1000 before
            // TimeUtils.millis2String formats it. For example, "60" becomes 60000 ms, one minute
            // after the epoch.
            bundle.putString("orderCancelTime", TimeUtils.millis2String(StringUtils.toLong(mOrderDetailsBean.getCancel_time()) * 1000));
            openActivity(PayTypeActivity.class, bundle);
        } else if (id == R.id.tv_order_remind) {
            remindOrder();
        } else if (id == R.id.tv_order_confirm) {
            completeOrder();
        } else if (id == R.id.tv_order_evaluation) {
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            // The goods list is copied into an ArrayList because putParcelableArrayList accepts
            // only that type with Parcelable elements.
            bundle.putParcelableArrayList("commodityList", new ArrayList<>(mOrderDetailsBean.getOrder_goods_list()));
            routeActivity("/order/CommodityEvaluationActivity",bundle);
        }
    }

    /**
     * Countdown tick that runs on the Timer's background thread every TIMEOUT_MILLS. While the
     * deadline in orderTime is still ahead, it posts the remaining-time text to the UI thread.
     * Once the deadline passes, it stops itself and refetches the order so the page shows the
     * server's new status.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // With no bound view the tick does nothing.
            if (tvCount == null) {
                return;
            }
            // Skips each tick until orderTime holds a value that NumberUtils.isNumeric accepts.
            if (!NumberUtils.isNumeric(orderTime)) {
                return;
            }
            long cancel_time = StringUtils.toLong(orderTime);
            // Example: with 90 seconds left, getGapTime receives about 90000 ms on this tick and
            // about 89000 ms on the next.
            if ((cancel_time * 1000) > System.currentTimeMillis()) {
                runOnUiThread(() -> {
                    tvCount.setText("剩余时间：" + TimeUtil1.getGapTime(cancel_time * 1000 - System.currentTimeMillis()));
                });
            } else {
                // Inside MyTimerTask, an unqualified cancel() resolves to TimerTask.cancel on this
                // task rather than to the activity's cancel(). Both stop the same task, since
                // timeoutTask refers to it. The refetch that follows is issued from the timer
                // thread.
                cancel();
                getOrderDetails();
            }
        }
    }

    /**
     * Replaces any running countdown with a new task. initOrderType calls this each time a fetch
     * reports status 0.
     */
    public void scheduleTimeout() {
        // 先停掉上一次的倒计时，避免重复计时
        cancel();
        timeoutTask = new MyTimerTask();
        // Fixed-delay scheduling: the first run comes after 1000 ms and each later run 1000 ms
        // after the previous one. A TimerTask cannot be scheduled twice, which is why every call
        // creates a new MyTimerTask.
        timer.schedule(timeoutTask, TIMEOUT_MILLS, TIMEOUT_MILLS);
    }

    /**
     * Stops only the current countdown task and leaves the Timer thread alive for later tasks. It
     * does nothing when no task has been scheduled yet.
     */
    public void cancel() {
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
    }

    /**
     * Fetches the order by orderSn and renders it. The same call refreshes the page after
     * cancelling, after confirming receipt and when the countdown expires.
     */
    public void getOrderDetails() {
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5d88ab98cbb1f"))
                .addParam("order_sn", orderSn)
                .build().getAsync(true, new ICallback<BaseBean<OrderDetailsBean>>() {
            @Override
            public void onSuccess(BaseBean<OrderDetailsBean> bean) {
                // Drops the result when the page is already finishing.
                if (isFinishing()) return;
                if (bean != null && bean.isSucc() && bean.getData() != null) {
                    if (bean.getData() != null) {
                        mOrderDetailsBean = bean.getData();
                        // The server's order_sn replaces orderSn, so later requests use it.
                        orderSn = bean.getData().getOrder_sn();
                        goodsOrderItemAdapter.setGiveScore(true);
                        // The adapter receives the status so its row buttons match the page's
                        // state.
                        goodsOrderItemAdapter.setOrderType(bean.getData().getStatus(), true);
                        initOrderType(bean.getData().getStatus());
                        // The discount row is hidden only for an empty value or the exact text
                        // "0.00", because the check compares strings rather than numbers.
                        if (!TextUtils.isEmpty(mOrderDetailsBean.getReduce_money()) && !"0.00".equals(mOrderDetailsBean.getReduce_money())) {
                            llIntegral.setVisibility(View.VISIBLE);
                            tvIntegral.setText(StringUtils.changTVsize("-¥ " + mOrderDetailsBean.getReduce_money(), 0.7f));
                        } else {
                            llIntegral.setVisibility(View.GONE);
                        }
                        if (mOrderDetailsBean.getOrder_info() != null) {
                            // Freight shows the free-shipping label when the price is empty or
                            // exactly "0.00", and otherwise shows the amount with a ¥ prefix.
                            if (TextUtils.isEmpty(mOrderDetailsBean.getOrder_info().getExpress_price()) || "0.00".equals(mOrderDetailsBean.getOrder_info().getExpress_price())) {
                                tvFreight.setText("包邮");
                            } else {
                                tvFreight.setText(StringUtils.changTVsize("¥ " + mOrderDetailsBean.getOrder_info().getExpress_price(), 0.7f));
                            }
                            tvRemarks.setText(mOrderDetailsBean.getOrder_info().getRemark());
                            llOrderAddress.setVisibility(View.VISIBLE);
                            addressId = mOrderDetailsBean.getAid();
                            if (TextUtils.isEmpty(mOrderDetailsBean.getOrder_info().getLabel_name())) {
                                tvType.setVisibility(View.GONE);
                            } else {
                                tvType.setText(mOrderDetailsBean.getOrder_info().getLabel_name());
                                tvType.setVisibility(View.VISIBLE);
                            }
                            tvName.setText(mOrderDetailsBean.getOrder_info().getReceiver_name() + "(" + mOrderDetailsBean.getOrder_info().getSexStr() + ") " + mOrderDetailsBean.getOrder_info().getReceiver_mobile());
                            // Posted to run on a later turn of the UI message queue. It reads
                            // mOrderDetailsBean at that moment, not at the moment it was posted.
                            tvAddress.post(new Runnable() {
                                @Override
                                public void run() {
                                    tvAddress.setAdaptiveText(mOrderDetailsBean.getOrder_info().getProvince() + mOrderDetailsBean.getOrder_info().getCity() + mOrderDetailsBean.getOrder_info().getDistrict() + mOrderDetailsBean.getOrder_info().getReceiver_address());
                                }
                            });
                        } else {
                            // Without order_info, freight reads ¥ 0.00 and the address block is
                            // hidden.
                            tvFreight.setText(StringUtils.changTVsize("¥ 0.00", 0.7f));
                            llOrderAddress.setVisibility(View.GONE);
                        }
                        tvMoney.setText(StringUtils.changTVsize("¥ " + mOrderDetailsBean.getOrder_money(), 0.7f));
                        // Status 0 means unpaid: the amount shown is payable_money in the
                        // highlight colour, titled as the amount due. Every other status shows
                        // real_money in dark grey, titled as the amount paid. "#ffff2754" is an
                        // ARGB value with full alpha.
                        tvPayMoney.setTextColor(Color.parseColor(mOrderDetailsBean.getStatus() == 0 ? "#ffff2754" : "#333333"));
                        tvPayMoneySy.setTextColor(Color.parseColor(mOrderDetailsBean.getStatus() == 0 ? "#ffff2754" : "#333333"));
                        tvPayMoney.setText(StringUtils.changTVsize(mOrderDetailsBean.getStatus() == 0 ?
                                mOrderDetailsBean.getPayable_money() : mOrderDetailsBean.getReal_money(), 0.7f));
                        tvPayMoneyTitle.setText(mOrderDetailsBean.getStatus() == 0 ? "应付款" : "实付款");
                        tvOrderNumber.setText(mOrderDetailsBean.getOrder_sn());
                        tvTime.setText(mOrderDetailsBean.getCreate_time());
                        tvPaymentAmount.setText(StringUtils.changTVsize("¥" + mOrderDetailsBean.getReal_money(), 0.7f));
                        tvPayType.setText(mOrderDetailsBean.getPay_type());
                        tvPayTime.setText(mOrderDetailsBean.getPay_time());

                        // The merchant message row appears only when order_info exists and its
                        // business_message is non-empty.
                        if (mOrderDetailsBean.getOrder_info() != null && !TextUtils.isEmpty(mOrderDetailsBean.getOrder_info().getBusiness_message())) {
                            llBusinessMessage.setVisibility(View.VISIBLE);
                            tvBusinessMessage.setText(mOrderDetailsBean.getOrder_info().getBusiness_message());
                        } else {
                            llBusinessMessage.setVisibility(View.GONE);
                        }
                        // Goods rows come from order_goods_list through the adapter's addNewData;
                        // a null list leaves the rows as they were.
                        if (mOrderDetailsBean.getOrder_goods_list() != null) {
                            goodsOrderItemAdapter.addNewData(mOrderDetailsBean.getOrder_goods_list());
                        }
                    }
                }
            }

            // Failures are ignored, so the previous contents stay on screen.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Builds the reason dialog once, bound to the current mCancelBeans, and shows it unless it is
     * already showing. The chosen reason id goes to cancelOrder as a string.
     */
    private void showCancelOrder() {
        if (cancleOrderDialog == null) {
            cancleOrderDialog = new XPopup.Builder(this).asCustom(new CancelOrderDialog(this, mCancelBeans, new CancelOrderDialog.OnClickListener() {
                @Override
                public void onClickListener(int reasonId) {
                    cancelOrder(String.valueOf(reasonId));
                }
            }));
        }
        if (!cancleOrderDialog.isShow()) {
            cancleOrderDialog.show();
        }
    }

    /**
     * Sends a reminder for orderSn and toasts whatever message the server returns, whether or not
     * the request succeeded.
     */
    private void remindOrder() {
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5dd631e6d9ea8"))
                .addParam("order_sn", orderSn)
                .build().postAsync(new ICallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse bean) {
                if (isFinishing()) return;
                if (bean != null) {
                    toast(bean.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Asks for confirmation first, and only the right button posts the receipt confirmation. On
     * success the order is refetched so the status and buttons update.
     */
    private void completeOrder() {
        showTwoDialog("提示", "确定已收货吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                dismissQuickDialog();
                ProRequest.get(mActivity)
                        .setUrl(OrderRequestApi.getUrl("/api/v1/5dd63212b1c1b"))
                        .addParam("order_sn", orderSn)
                        .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (isFinishing()) return;
                        if (bean != null) {
                            if (bean.isSucc()) {
                                toast("确认收货成功");
                                getOrderDetails();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * Cancels the order with the chosen reason sent as return_id. On success it toasts the server
     * message and refetches the order so the page shows the cancelled state.
     */
    private void cancelOrder(String reasonId) {
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5ddcb385e1ccd"))
                .addParam("order_sn", orderSn)
                .addParam("return_id", reasonId)
                .build().postAsync(true, new ICallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (isFinishing()) return;
                if (bean != null) {
                    if (bean.isSucc()) {
                        toast(bean.msg);
                        getOrderDetails();
                    }
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Loads cancel reasons with type 2, caches them in mCancelBeans and opens the dialog. If the
     * request fails, mCancelBeans stays null and the next tap asks the server again.
     */
    private void getCancelOrderReason() {
        ProRequest.get(mActivity)
                .setUrl(OrderRequestApi.getUrl("/api/v1/5ff677038962c"))
                .addParam("type", 2)
                .build().postAsync(true, new ICallback<BaseBean<List<CancelBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<CancelBean>> bean) {
                if (isFinishing()) return;
                if (bean != null && bean.isSucc() && bean.getData() != null) {
                    mCancelBeans = bean.getData();
                    showCancelOrder();
                }
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * After confirmation, deletes the order and closes the page when the server reports success.
     */
    private void deleteOrder() {
        showTwoDialog("提示", "确定删除订单吗?", "取消", "确定", new QuickActivity.IDialogListener() {
            @Override
            public void rightClick() {
                dismissQuickDialog();
                ProRequest.get(mActivity)
                        .setUrl(OrderRequestApi.getUrl("/api/v1/5dd6330bae65c"))
                        .addParam("order_sn", orderSn)
                        .build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (bean != null && bean.isSucc()) {
                            toast("订单删除成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }

            @Override
            public void leftClick() {
                dismissQuickDialog();
            }
        });
    }

    /**
     * Maps status codes to the header text, icon, countdown line, payment-detail rows and bottom
     * buttons: 0 unpaid, 1 awaiting shipment, 2 awaiting receipt, 3 awaiting review, 4 completed,
     * -1 cancelled, 5 after-sale in progress, 6 after-sale done. A code outside these leaves every
     * view unchanged.
     */
    private void initOrderType(int status) {
        switch (status) {
            case 0://待付款
                tvOrderType.setText("订单待付款");
                // Only the unpaid state starts the countdown. orderTime is refreshed from
                // cancel_time before scheduling, so the new task reads the current deadline. The
                // payment rows are hidden here.
                tvCount.setVisibility(View.VISIBLE);
                if (mOrderDetailsBean != null) {
                    orderTime = mOrderDetailsBean.getCancel_time();
                    scheduleTimeout();
                }
                ivTypeIcon.setImageResource(R.mipmap.ic_order_wallet_icon);
                llPaymentAmount.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                llPayTime.setVisibility(View.GONE);

                tvOrderCancel.setVisibility(View.VISIBLE);
                tvOrderInvoicing.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.VISIBLE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            case 1://待发货
                tvOrderType.setText("订单待发货");
                // INVISIBLE rather than GONE keeps the space of tvCount in the header layout.
                tvCount.setVisibility(View.INVISIBLE);
                ivTypeIcon.setImageResource(R.mipmap.ic_ready_to_goods);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.VISIBLE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            case 2://待收货
                tvOrderType.setText("订单待收货");
                tvCount.setVisibility(View.VISIBLE);
                if (mOrderDetailsBean != null) {
                    // This text is set once per fetch and does not tick. Its middle part comes
                    // from getTimeString and is empty when less than an hour remains.
                    tvCount.setText("还剩" + getTimeString(String.valueOf(mOrderDetailsBean.getOrder_receive_time())) + "自动确认");
                }
                ivTypeIcon.setImageResource(R.mipmap.ic_collect_to_goods);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderInvoicing.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.VISIBLE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.VISIBLE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            case 3://待评价
                tvOrderType.setText("订单待评价");
                tvCount.setVisibility(View.VISIBLE);
                tvCount.setText("您的评价将会给其他买家参考");
                ivTypeIcon.setImageResource(R.mipmap.ic_order_comment_icon);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.VISIBLE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.VISIBLE);
                break;
            case 4://已完成
                tvOrderType.setText("订单已完成");
                tvCount.setVisibility(View.INVISIBLE);
                ivTypeIcon.setImageResource(R.mipmap.ic_completed_goods);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            // Delete is offered for the cancelled, completed and after-sale-done states.
            case -1://已取消
                tvOrderType.setText("订单已取消");
                tvCount.setVisibility(View.INVISIBLE);
                ivTypeIcon.setImageResource(R.mipmap.ic_order_cancel_icon);
                tvOrderCancel.setVisibility(View.GONE);
                tvOrderInvoicing.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            case 5://售后中
                tvOrderType.setText("订单售后中");
                tvCount.setVisibility(View.INVISIBLE);
                // A resource id of 0 clears the icon for the after-sale states.
                ivTypeIcon.setImageResource(0);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.GONE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
            case 6://售后已完成
                tvOrderType.setText("订单售后已完成");
                tvCount.setVisibility(View.INVISIBLE);
                ivTypeIcon.setImageResource(0);
                llPaymentAmount.setVisibility(View.VISIBLE);
                llPayType.setVisibility(View.VISIBLE);
                llPayTime.setVisibility(View.VISIBLE);

                tvOrderCancel.setVisibility(View.GONE);
                tvOrderLogistics.setVisibility(View.GONE);
                tvOrderDel.setVisibility(View.VISIBLE);
                tvOrderPay.setVisibility(View.GONE);
                tvOrderRemind.setVisibility(View.GONE);
                tvOrderConfirm.setVisibility(View.GONE);
                tvOrderEvaluation.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Accepts either a numeric string, taken as Unix seconds, or a "yyyy-MM-dd HH:mm:ss" date
     * string that StringUtils.date2TimeStamp converts. The result counts the whole hours left
     * until that moment.
     */
    public String getTimeString(String millis) {
        StringBuilder result = new StringBuilder();
        long cancel_time;
        // This conversion runs for every input, but its result is used only when millis is not
        // numeric.
        String s = StringUtils.date2TimeStamp(millis, "yyyy-MM-dd HH:mm:ss");
        if(NumberUtils.isNumeric(millis)){
            cancel_time = StringUtils.toLong(millis);
        }else {
            cancel_time = StringUtils.toLong(s);
        }

        // Text is produced when at least one whole hour remains. For example, 50 hours gives
        // "2天2时" and 5 hours gives "5小时". With less than one hour left, or a time already
        // passed, the result is an empty string.
        if ((cancel_time * 1000) > System.currentTimeMillis()) {
            // Integer division drops partial hours, so 119 minutes left gives 1, while 59 minutes
            // gives 0 and an empty result.
            long time = (cancel_time * 1000 - System.currentTimeMillis()) / (60 * 60 * 1000);
            if (time > 0) {
                long day = time / 24;
                if (day > 0) {
                    // Example: 30 hours gives day 1 with 6 left over, so the text is "1天6时".
                    result.append(day + "天" + time % 24 + "时");
                } else {
                    result.append(time + "小时");
                }
            }
        }
        return result.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles an address chosen on another screen, under request code 200 with RESULT_OK. The
        // chosen AddressListBean arrives under "Bean" in the result extras.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            //获取Bundle中的数据，注意类型和key
            Bundle bundle = data.getExtras();
            AddressListBean mAddressListBean = (AddressListBean) bundle.getSerializable("Bean");
            // If the result holds no bean, the address views stay unchanged.
            if (mAddressListBean != null) {
                addressId = mAddressListBean.getAddress_id();
                if (TextUtils.isEmpty(mAddressListBean.label_name)) {
                    tvType.setVisibility(View.GONE);
                } else {
                    tvType.setText(mAddressListBean.label_name);
                    tvType.setVisibility(View.VISIBLE);
                }
                tvName.setText(mAddressListBean.getName());
                tvPhone.setText(mAddressListBean.getMobile());
                // Address parts are joined with single spaces in the order province, city,
                // district, street.
                tvAddress.setText(mAddressListBean.getProvince() + " " +
                        mAddressListBean.getCity() + " " +
                        mAddressListBean.getDistrict() + " " +
                        mAddressListBean.getAddress());
            }
        }
    }
}
