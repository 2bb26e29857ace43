/*
 * Collects a recharge amount, a payment method and agreement consent, then asks the recharge
 * endpoint for payment data and hands it to the chosen payment SDK. onClick checks the input in a
 * fixed order before it branches. recharge builds the shared request, and aliPay or wxPay post it
 * with their own response type: a string for Alipay and a WxPayBean for WeChat. payType is shared
 * state that choose sets and that is read both for the request parameter and for the branch. The
 * Alipay call runs on a worker thread and posts its result back through mHandler.
 */
package com.ixvera.healthymall.wallet;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixvera.base.bean.PayResult;
import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.WxPayBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.dialog.ProtocolInstructionDialog;
import com.ixvera.ui.base.utils.WxShareUtils;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 充值：金额、支付方式（微信/支付宝）、同意充值协议；支付走支付 SDK，到账以 SDK 的结果为准
 */
public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 充值协议的协议类型
     */
    public static final int PROTOCOL_TYPE = 3;
    /**
     * These values are sent unchanged as the pay_type request parameter.
     */
    private static final int PAY_ALI = 1, PAY_WX = 2;

    private EditText etMoney;
    private TextView tvAliPay, tvWeChat;
    private CheckBox cbAgreement;
    /**
     * Starts as WeChat, and initViewsAndEvents also calls choose(PAY_WX) so that the icons match.
     */
    private int payType = PAY_WX;
    /**
     * Bound to the main looper, so results from the Alipay worker thread run on the UI thread,
     * where toast and finish are called.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_recharge;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("充值");
        etMoney = findViewById(R.id.et_money);
        tvAliPay = findViewById(R.id.tv_aliPay);
        tvWeChat = findViewById(R.id.tv_weChat);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvAliPay.setOnClickListener(this);
        tvWeChat.setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_recharge).setOnClickListener(this);
        // Sets both checkbox icons to match the starting payType.
        choose(PAY_WX);
    }

    /**
     * Records the method and redraws both rows: each keeps its logo on the left and shows the
     * checked icon on the right only when it is the chosen type.
     */
    private void choose(int type) {
        payType = type;
        tvAliPay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_alipay, 0, type == PAY_ALI ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal, 0);
        tvWeChat.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_pay_type_wechat, 0, type == PAY_WX ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_aliPay) {
            choose(PAY_ALI);
        } else if (id == R.id.tv_weChat) {
            choose(PAY_WX);
        } else if (id == R.id.tv_agreement) {
            // Shows the text for protocol type PROTOCOL_TYPE in an XPopup dialog.
            new XPopup.Builder(this).asCustom(new ProtocolInstructionDialog(this, PROTOCOL_TYPE)).show();
        } else if (id == R.id.tv_recharge && ClickUtil.canClick(v)) {
            String money = etMoney.getText().toString().trim();
            // The checks run in order: amount, agreement, WeChat availability, then dispatch.
            // Example: "50" with the box unchecked stops at the agreement toast, even when WeChat
            // is not installed. Any amount that parses to zero or less stops first.
            if (StringUtils.toDouble(money) <= 0) {
                toast("请输入充值金额");
            } else if (!cbAgreement.isChecked()) {
                toast("请先阅读并同意充值协议");
            } else if (payType == PAY_WX && !WxShareUtils.isWxAppInstalledAndSupported(this)) {
                toast("请先安装微信");
            } else if (payType == PAY_WX) {
                wxPay(money);
            } else {
                aliPay(money);
            }
        }
    }

    /**
     * Builds the request but does not send it; the caller picks the response type through the
     * callback it passes to postAsync. It sends the current payType, so the branch and the
     * parameter always agree.
     */
    private ProRequest recharge(String money) {
        return ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_RECHARGE_MONEY))
                .addParam("money", money)
                .addParam("pay_type", payType)
                .build();
    }

    private void aliPay(String money) {
        recharge(money).postAsync(new ICallback<BaseBean<String>>() {
            @Override
            public void onSuccess(BaseBean<String> data) {
                // On success, data.getData() is the order string handed to PayTask.payV2.
                if (isFinishing() || !data.isSucc(true)) {
                    return;
                }
                // payV2 等到支付宝结束才返回，放在子线程
                String info = data.getData();
                new Thread(() -> {
                    Map<String, String> result = new PayTask(RechargeActivity.this).payV2(info, true);
                    // payV2 has returned by now; the result is moved back to the main thread
                    // before the UI is touched.
                    mHandler.post(() -> {
                        // resultStatus 为 9000 才是支付成功
                        if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                            toast("充值成功");
                            // Closes the screen only on success; on any other status the user
                            // stays on the form.
                            finish();
                        } else {
                            toast("支付失败");
                        }
                    });
                }).start();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void wxPay(String money) {
        recharge(money).postAsync(new ICallback<BaseBean<WxPayBean>>() {
            @Override
            public void onSuccess(BaseBean<WxPayBean> data) {
                // Also stops on a null WxPayBean, since every PayReq field below is read from it.
                if (isFinishing() || !data.isSucc(true) || data.getData() == null) {
                    return;
                }
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
                // The app is registered with its app id before sendReq is called.
                wxapi.registerApp(WxShareUtils.WX_APP_ID);
                PayReq request = new PayReq();
                request.appId = data.getData().getAppid();
                request.partnerId = data.getData().getPartnerid();
                request.prepayId = data.getData().getPrepayid();
                request.packageValue = data.getData().getPackageX();
                request.nonceStr = data.getData().getNoncestr();
                // Concatenating with an empty string turns the timestamp into the String that
                // PayReq.timeStamp takes.
                request.timeStamp = data.getData().getTimestamp() + "";
                request.sign = data.getData().getSign();
                // A false return means the request was not handed to WeChat; a true return only
                // means it was sent, and this method does not handle the payment outcome.
                if (!wxapi.sendReq(request)) {
                    toast("支付失败");
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }
}
