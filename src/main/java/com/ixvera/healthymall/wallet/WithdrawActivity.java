/*
 * Collects a withdrawal amount for the user's bound payout account, verifies the payment password,
 * submits the request and hands off to the review confirmation. The rule text is loaded once. The
 * bound account is reloaded on every onResume into the account field, which onClick, checkPassword
 * and withdraw all read. Submission runs as a chain: onClick validates the amount and account,
 * then checkPassword asks WithdrawPresenter whether a password exists and then verifies the typed
 * one. Only a verified password reaches withdraw.
 */
package com.ixvera.healthymall.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.ClickUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.BindingAccBean;
import com.ixvera.healthymall.wallet.bean.CheckPassBean;
import com.ixvera.healthymall.wallet.bean.WithdrawRuleBean;
import com.ixvera.healthymall.wallet.dialog.PasswordDialog;
import com.ixvera.healthymall.wallet.presenter.WithdrawPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 提现：金额、提现到上一次绑定的收款账户、支付密码；成功后进入提交审核页
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Indexed by account type, so entries 1 to 4 follow the TYPE_NAMES order. Index 0 is the entry
     * used when no account is bound, and it opens the Alipay binding page.
     */
    private static final String[] BINDING_ROUTES = {"/wallet/binding_ali_pay", "/wallet/binding_ali_pay",
            "/wallet/binding_wx_pay", "/wallet/binding_bank_pay", "/wallet/binding_acc_ac"};

    private TextView tvAccount, tvUserMoney, tvRule;
    private EditText etMoney;
    private WithdrawPresenter mPresenter;
    /**
     * 收款账户，没有绑定时为 null
     */
    private BindingAccBean account;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        mPresenter = new WithdrawPresenter(this);
        tvAccount = findViewById(R.id.tv_account);
        tvUserMoney = findViewById(R.id.tv_user_money);
        tvRule = findViewById(R.id.tv_rule);
        etMoney = findViewById(R.id.et_money);
        // The available balance comes from the cached profile that UserWalletActivity refreshes,
        // not from a request made here.
        tvUserMoney.setText("可提现余额 " + AccountManger.getInstance().getUserInfo().getUser_money() + " 元");
        findViewById(R.id.ll_account).setOnClickListener(this);
        findViewById(R.id.tv_all).setOnClickListener(this);
        findViewById(R.id.tv_withdraw).setOnClickListener(this);
        getRule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从绑定页回来时刷新收款账户
        getAccount();
    }

    private void getRule() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHD_RAWRULE))
                .build()
                .postAsync(new ICallback<BaseBean<WithdrawRuleBean>>() {
                    @Override
                    public void onSuccess(BaseBean<WithdrawRuleBean> data) {
                        if (!isFinishing() && data.isSucc() && data.getData() != null) {
                            WithdrawRuleBean rule = data.getData();
                            tvRule.setText("最低提现" + rule.getMin_money() + "元，每日可提现" + rule.getDay_num()
                                    + "次，今日已提现" + rule.getToday_num() + "次");
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    private void getAccount() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_BINDING_ACC_DATA))
                .build()
                .postAsync(new ICallback<BaseBean<BindingAccBean>>() {
                    @Override
                    public void onSuccess(BaseBean<BindingAccBean> data) {
                        // After a successful response, a null payload sets account to null; the
                        // field then shows the bind prompt and submission is blocked.
                        if (isFinishing() || !data.isSucc()) {
                            return;
                        }
                        account = data.getData();
                        tvAccount.setText(account == null ? "请先绑定收款账户" : account.getTitle());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_account) {
            // Opens the binding page for the current account's type so the user can change it; for
            // example, a bank-card account (type 3) opens /wallet/binding_bank_pay.
            routeActivity(BINDING_ROUTES[account == null ? 0 : account.getType()]);
        } else if (id == R.id.tv_all) {
            // Fills in the whole cached balance as the amount.
            etMoney.setText(AccountManger.getInstance().getUserInfo().getUser_money());
        } else if (id == R.id.tv_withdraw && ClickUtil.canClick(v)) {
            String money = etMoney.getText().toString().trim();
            if (StringUtils.toDouble(money) <= 0) {
                toast("请输入提现金额");
            } else if (account == null) {
                toast("请先绑定收款账户");
            } else {
                checkPassword(money);
            }
        }
    }

    /**
     * 已设置支付密码时输入并校验，否则去设置
     */
    private void checkPassword(String money) {
        // A null password only asks whether a payment password is set; a falg of 1 means it is.
        mPresenter.getPasswordCheck(null, new CommonBack<BaseBean<CheckPassBean>>() {
            @Override
            public void getSucc(BaseBean<CheckPassBean> data) {
                if (data.getData() != null && data.getData().getFalg() == 1) {
                    PasswordDialog pwDialog = new PasswordDialog(mActivity);
                    // Repeats the call with the typed password to verify it. A falg of 1 proceeds
                    // to withdraw, and any other value only shows a toast.
                    pwDialog.setOnBackListener(password -> mPresenter.getPasswordCheck(password, new CommonBack<BaseBean<CheckPassBean>>() {
                        @Override
                        public void getSucc(BaseBean<CheckPassBean> data) {
                            if (data.getData() != null && data.getData().getFalg() == 1) {
                                withdraw(money, password);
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
                } else {
                    // With no password set, the user is routed to the password page with
                    // isFirstSet true, and no withdrawal is made.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFirstSet", true);
                    routeActivity("/settings/password_up", bundle);
                }
            }

            @Override
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }

    private void withdraw(String money, String password) {
        // Sends the trimmed amount string as typed, the bound account id and the password that was
        // just verified.
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_WITHDRAW))
                .addParam("money", money)
                .addParam("account_id", account.getId())
                .addParam("pay_password", password)
                .build()
                .postAsync(true, new ICallback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        if (isFinishing()) {
                            return;
                        }
                        // On success the amount and account title go to the review page and this
                        // page closes, so Back does not reopen the filled-in form.
                        if (data.isSucc()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("money", money);
                            bundle.putString("account", account.getTitle());
                            routeActivity("/wallet/submit_review", bundle);
                            finish();
                        } else {
                            toast(data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (!isFinishing()) {
                            toast(msg);
                        }
                    }
                });
    }
}
