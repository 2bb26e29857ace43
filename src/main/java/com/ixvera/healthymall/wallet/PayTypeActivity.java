/*
 * Cashier screen for one order. It reads the order number, price and timing from the launch
 * bundle, counts down to the order's expiry, and lets the user pay from the wallet balance,
 * through Alipay or through WeChat. Tapping a channel only records a PayType; the pay button then
 * starts the matching flow. The balance flow checks that a payment password exists, then verifies
 * the typed one before balancePay. Alipay runs its SDK call on a worker thread and returns the
 * result through mHandler, while paySuccEvent also subscribes to WxPaySuccEvent; every success
 * path ends in paySuccEvent.
 */
package com.ixvera.healthymall.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.bean.PayResult;
import com.ixvera.base.ui.QuickActivity;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.TimerUtil;
import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.CheckPassBean;
import com.ixvera.healthymall.wallet.bean.MyMoneyBean;
import com.ixvera.healthymall.wallet.bean.WxPayBean;
import com.ixvera.healthymall.wallet.dialog.PasswordDialog;
import com.ixvera.healthymall.wallet.events.BuySuccEvent;
import com.ixvera.healthymall.wallet.presenter.WithdrawPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.event.WxPaySuccEvent;
import com.ixvera.ui.base.http.MyBaseResponse;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.WxShareUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PayTypeActivity extends BaseActivity {

    @BindView(R2.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R2.id.tv_weChat)
    TextView tvWeChat;
    @BindView(R2.id.tv_aliPay)
    TextView tvAliPay;
    @BindView(R2.id.tv_wallet)
    TextView tvWallet;
    @BindView(R2.id.iv_walletCheck)
    ImageView ivWalletCheck;
    @BindView(R2.id.tv_pay)
    TextView tvPay;

    /**
     * Created in initViewsAndEvents and used only for the payment-password checks in the balance
     * flow.
     */
    private WithdrawPresenter mPresenter;

    /**
     * Sent as order_sn in every payment request and passed to the result screen as orderId.
     */
    private String orderSn;
    private String orderCreateTime;
    private String orderCancelTime;
    /**
     * Shown as-is in tvPrice; it is never parsed or compared with the balance.
     */
    private String price;

    /*订单超时（秒）*/
    private int timeout;

    /**
     * Countdown that writes into tvPayTime; it is replaced when initViewsAndEvents runs again and
     * stopped in onDestroy.
     */
    private TimerUtil timerUtil;

    /**
     * Latest Alipay order-info reply. It is written on the request callback before payRunnable
     * starts, and that worker thread reads its data.
     */
    private BaseBean<String> payBean;

    /**
     * Message code payRunnable uses to hand the Alipay result map to mHandler.
     */
    public static final int ZFBPAY = 1;

    /**
     * A Handler built with no looper argument uses the looper of the thread that constructs the
     * activity. That lets the Alipay result, produced on a worker thread, update views and start
     * paySuccEvent here.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    @SuppressWarnings("unchecked")

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // paySuccEvent never reads its event argument and only looks at payType,
                        // so null is enough.
                        paySuccEvent(null);
                    } else {
                        // Every status other than the success code lands here; the order stays
                        // open and the user can tap pay again.
                        Toast.makeText(PayTypeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    /**
     * Derives timeout in seconds. With orderCancelTime present it is cancel minus create, e.g.
     * create 10:00:00 and cancel 10:30:00 give 1800. Otherwise the int extra "timeout" is used.
     */
    @Override
    protected void getBundleData(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        orderSn = bundle.getString("orderSn");
        price = bundle.getString("price");
        // A missing create time defaults to now, so the countdown then starts from the full
        // timeout.
        orderCreateTime = bundle.getString("orderCreateTime", TimeUtils.millis2String(System.currentTimeMillis()));
        orderCancelTime = bundle.getString("orderCancelTime", "");
        /*传入取消时间时用取消时间与创建时间的差值*/
        if (!TextUtils.isEmpty(orderCancelTime)) {
            // The millisecond difference is divided by 1000L and truncated to whole seconds.
            timeout = (int) ((TimeUtils.string2Millis(orderCancelTime) - TimeUtils.string2Millis(orderCreateTime)) / 1000L);
        } else {
            timeout = bundle.getInt("timeout");
        }
        // Catches an absent timeout extra and a cancel time equal to the create time; both fall
        // back to 900 seconds.
        if (timeout == 0) {
            /*订单超时*/
            timeout = 15 * 60;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_pay_type;
    }

    /**
     * Fills the labels, prepares payRunnable and then starts the expiry countdown. The ll_wallet
     * row is made visible only after the timer is set up, so the early return on an empty create
     * time skips that step.
     */
    @Override
    protected void initViewsAndEvents() {
        initTitle("立即支付");
        mPresenter = new WithdrawPresenter(this);
        // Shows the cached balance first; getWallet, called from onResume, replaces it with the
        // server value.
        tvWallet.setText("(余额" + AccountManger.getInstance().getUserInfo().getUser_money() + ")");
        tvPrice.setText(price);

        // Built once and reused by every Alipay attempt. payV2 is a blocking call, so aliPay runs
        // this on a new Thread, not on the main thread.
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PayTypeActivity.this);
                String info = payBean.getData();
                Map<String, String> result = payTask.payV2(info, true);
                Message message = new Message();
                message.what = ZFBPAY;
                message.obj = result;
                // Hands the raw result map to mHandler so that view work happens on the main
                // thread.
                mHandler.sendMessage(message);
            }
        };
        tvWallet.setVisibility(View.VISIBLE);
        tvPayTime.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(orderCreateTime)) {
            return;
        }
        // Remaining ms = timeout*1000 + creation millis − now. Example: timeout 900 and an order
        // created 120000 ms ago give 900000 − 120000 = 780000, i.e. 13 minutes left. This static
        // field is assigned through the class before the timer below is created and started.
        TimerUtil.millisInFuture = timeout * 1000 + TimeUtils.string2Millis(orderCreateTime) - System.currentTimeMillis();
        // Stops any earlier countdown so two timers never write to tvPayTime.
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
        timerUtil = new TimerUtil(tvPayTime, "");
        // On expiry the label gets the exact "order timed out" text that onBackPressed compares
        // against, and the pay button is hidden. The null checks cover a callback that arrives
        // after the bindings are cleared.
        timerUtil.setOnTimeFinishCallback(new TimerUtil.OnTimeFinishCallback() {
            @Override
            public void onFinish() {
                if (tvPayTime != null) {
                    tvPayTime.setText("订单超时");
                }
                if (tvPay != null) {
                    tvPay.setVisibility(View.INVISIBLE);
                }
            }
        });
        timerUtil.halfHourTimers();
        findViewById(R.id.ll_wallet).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, e.g. back from the password setup page, so the
        // balance label and the cached amount stay current.
        getWallet();
    }

    /**
     * Sends the password already verified by getPasswordCheck. A failed request or a non-success
     * reply is shown to the user as a message.
     */
    private void balancePay(String password) {
        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5e489f45a051d"))
                .addParam("pay_password", password)
                .addParam("order_sn", orderSn)
                .addParam("type", 0)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // Replies that arrive while the activity is finishing are dropped, so no
                        // toast or navigation starts from a closing screen.
                        if (isFinishing())
                            return;
                        if (data.isSucc()) {
                            paySuccEvent(null);
                        } else {
                            toast("支付失败");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing())
                            return;
                        toast(TextUtils.isEmpty(msg) ? "支付失败" : msg);
                    }
                });
    }

    /**
     * Selected payment channel. Only the pay button acts on it, and paySuccEvent uses it to label
     * the result screen.
     */
    enum PayType {
        Balance,
        AliPay,
        WeChat
    }

    /**
     * Starts as WeChat, so pressing pay before choosing a channel takes the WeChat path.
     */
    private PayType payType = PayType.WeChat;

    /**
     * Tapping a channel only sets payType and swaps checkbox icons so that exactly one of the
     * three shows as checked; nothing is sent until tv_pay is tapped.
     */
    @OnClick({R2.id.tv_weChat, R2.id.tv_aliPay, R2.id.ll_wallet, R2.id.tv_pay})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay) {
            // Only the pay button is throttled, so quick channel switches always register, while
            // repeated pay taps that ClickUtil rejects are ignored.
            if (!ClickUtil.canClick()) {
                return;
            }
        }
        KeyboardUtils.hideSoftInput(this);
        if (id == R.id.ll_wallet) {
            payType = PayType.Balance;
            ivWalletCheck.setImageResource(R.mipmap.icon_checkbox_checked);
            // The right-hand compound drawable is the checkbox; the left one is the fixed channel
            // icon.
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_alipay, 0, R.mipmap.icon_checkbox_normal, 0);
            tvWeChat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_wechat, 0, R.mipmap.icon_checkbox_normal, 0);
        } else if (id == R.id.tv_aliPay) {
            payType = PayType.AliPay;
            ivWalletCheck.setImageResource(R.mipmap.icon_checkbox_normal);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_alipay, 0, R.mipmap.icon_checkbox_checked, 0);
            tvWeChat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_wechat, 0, R.mipmap.icon_checkbox_normal, 0);
        } else if (id == R.id.tv_weChat) {
            payType = PayType.WeChat;
            ivWalletCheck.setImageResource(R.mipmap.icon_checkbox_normal);
            tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_alipay, 0, R.mipmap.icon_checkbox_normal, 0);
            tvWeChat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_wechat, 0, R.mipmap.icon_checkbox_checked, 0);
        } else if (id == R.id.tv_pay) {
            if (payType == PayType.Balance) {
                /*余额*/
                if (StringUtils.toDouble(AccountManger.getInstance().getUserInfo().getUser_money()) == 0) {
                    toast("余额不足");
                    return;
                }
                /*已经设置过密码*/
                mPresenter.getPasswordCheck(null, new CommonBack<BaseBean<CheckPassBean>>() {
                    @Override
                    public void getSucc(BaseBean<CheckPassBean> data) {
                        if (data != null && data.isSucc() && data.data != null && data.data.getFalg() == 1) {
                            /*弹出输入框*/
                            PasswordDialog pwDialog = new PasswordDialog(PayTypeActivity.this);
                            // The dialog returns the typed password; the same string is verified
                            // through the presenter and then passed unchanged to balancePay.
                            pwDialog.setOnBackListener(tradePw -> mPresenter.getPasswordCheck(tradePw, new CommonBack<BaseBean<CheckPassBean>>() {
                                @Override
                                public void getSucc(BaseBean<CheckPassBean> data) {
                                    if (data != null && data.isSucc() && data.data != null && data.data.getFalg() == 1) {
                                        /*支付接口*/
                                        balancePay(tradePw);
                                    } else {
                                        toast("支付密码错误");
                                    }
                                }

                                @Override
                                public void getError(int code, String msg) {
                                    toast(msg);
                                }
                            }));
                            pwDialog.showSoft();
                            // Opens the keyboard together with showSoft so the user can type at
                            // once.
                            KeyboardUtils.showSoftInput();
                        } else {
                            /*跳转到设置界面*/
                            Bundle bundle = new Bundle();
                            // Without a payment password the user is routed to the password page
                            // in first-time mode instead of paying.
                            bundle.putBoolean("isFirstSet", true);
                            routeActivity("/settings/password_up", bundle);
                        }
                    }

                    @Override
                    public void getError(int code, String msg) {
                        toast(msg);
                    }
                });
            } else if (payType == PayType.WeChat) {
                // Without the app installed and supported, no prepay request is made.
                if (WxShareUtils.isWxAppInstalledAndSupported(this)) {
                    wxPay();
                } else {
                    toast("请先安装微信");
                }
            } else if (payType == PayType.AliPay) {
                aliPay();
            }
        }
    }

    /**
     * Assigned in initViewsAndEvents. If aliPay ran before that, the new Thread would get a null
     * target and do nothing.
     */
    private Runnable payRunnable;

    /**
     * Asks the server for the Alipay order string for orderSn, stores the reply in payBean and
     * starts payRunnable on a fresh thread. A reply that is not a success starts nothing, and
     * onFail only hides the progress indicator.
     */
    private void aliPay() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d7a088403825"))
                .addParam("order_sn", orderSn)
                .build()
                .postAsync(new ICallback<BaseBean<String>>() {
                    @Override
                    public void onSuccess(BaseBean<String> data) {
                        if (isFinishing())
                            return;
                        if (data != null && data.isSucc(true)) {
                            payBean = data;
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing())
                            return;
                        hideProgress();
                    }
                });
    }

    /**
     * Fetches prepay fields for orderSn, copies them one by one into a PayReq and sends it. This
     * callback never reports the outcome; success reaches the screen only through the
     * WxPaySuccEvent subscription on paySuccEvent.
     */
    private void wxPay() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d7868c138418"))
                .addParam("order_sn", orderSn)
                .build()
                .postAsync(true, new ICallback<BaseBean<WxPayBean>>() {
                    @Override
                    public void onSuccess(BaseBean<WxPayBean> data) {
                        if (isFinishing())
                            return;
                        if (data.isSucc() && data.getData() != null) {
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
                            wxapi.registerApp("YOUR_WECHAT_APP_ID");

                            PayReq request = new PayReq();
                            request.appId = data.getData().getAppid();
                            request.partnerId = data.getData().getPartnerid();
                            request.prepayId = data.getData().getPrepayid();
                            request.packageValue = data.getData().getPackageX();
                            request.nonceStr = data.getData().getNoncestr();
                            // PayReq takes the timestamp as a String, so the number is
                            // concatenated with "".
                            request.timeStamp = data.getData().getTimestamp() + "";
                            request.sign = data.getData().getSign();

                            // The returned flag is only logged; a false result shows nothing to
                            // the user.
                            boolean send = wxapi.sendReq(request);

                            Log.e(TAG, "onSuccess: " + send);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (isFinishing())
                            return;
                        hideProgress();
                    }
                });
    }

    /**
     * Shared end of every successful payment. It posts BuySuccEvent and chooses the result label:
     * a fixed text for the balance, otherwise the text of the tapped row. It then opens
     * PayResultActivity with the order number, sets RESULT_OK and finishes.
     */
    @Subscribe
    public void paySuccEvent(WxPaySuccEvent e) {
        EventBus.getDefault().post(new BuySuccEvent());
        KeyboardUtils.hideSoftInput(this);
        Bundle bundle = new Bundle();
        if (payType == PayType.Balance) {
            bundle.putString("payType", "余额支付");
        } else if (payType == PayType.AliPay) {
            bundle.putString("payType", tvAliPay.getText().toString());
        } else if (payType == PayType.WeChat) {
            bundle.putString("payType", tvWeChat.getText().toString());
        }
        bundle.putString("orderId", orderSn);
        openActivity(PayResultActivity.class, bundle);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The screen closes at once only after the countdown has written its timeout text. Otherwise a
     * confirm dialog appears: the left button finishes, and the right one keeps the user on the
     * page.
     */
    @Override
    public void onBackPressed() {
        if (tvPayTime.getText().toString().equals("订单超时")) {
            finish();
        } else {
            showTwoBtnDialog("确认离开收银台？", "您的订单还未完成支付，请\n尽快支付。", "确认离开", "继续支付", new QuickActivity.IDialogListener() {
                @Override
                public void leftClick() {
                    finish();
                }

                @Override
                public void rightClick() {

                }
            });
        }
    }

    /**
     * Stops the countdown so it no longer updates tvPayTime once the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerUtil != null) {
            timerUtil.onDestroy();
        }
    }

    /**
     * Fetches the current balance, writes it into the shared AccountManger user info and saves it,
     * so the zero-balance check in onClick uses fresh data. Failures are ignored and the cached
     * value stays.
     */
    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                        if (isFinishing())
                            return;
                        // tvWallet is null once the bindings are cleared, so a late reply skips
                        // both the cache write and the label update.
                        if (data == null || data.data == null || tvWallet == null) {
                            return;
                        }
                        AccountManger.getInstance().getUserInfo().setUser_money(data.data.getUser_money());
                        AccountManger.getInstance().saveUserInfo();
                        tvWallet.setText("(余额" + AccountManger.getInstance().getUserInfo().getUser_money() + ")");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }
}
