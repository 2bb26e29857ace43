/*
 * Shows the user's balance and frozen amount, and routes to recharge, withdrawal, the two logs and
 * the four account-binding pages. The amounts are fetched on every onResume and written to the two
 * text views. They are also copied into the cached UserInfo held by AccountManger, which
 * WithdrawActivity later reads for the available balance and for its fill-all button. Taps on all
 * eight entries go to one onClick, which maps the view id to a route path.
 */
package com.ixvera.healthymall.wallet;

import android.view.View;
import android.widget.TextView;

import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.MyMoneyBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 我的钱包：余额、冻结金额；充值、提现、明细与收款账户入口
 */
public class UserWalletActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvUserMoney, tvFreezeMoney;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_user_wallet;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("我的钱包");
        tvUserMoney = findViewById(R.id.tv_user_money);
        tvFreezeMoney = findViewById(R.id.tv_freeze_money);
        // Every id listed here must also have a branch in onClick; otherwise the tap is received
        // but does nothing.
        int[] ids = {R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_wallet_detail, R.id.tv_withdraw_detail,
                R.id.tv_binding_ali, R.id.tv_binding_wx, R.id.tv_binding_bank, R.id.tv_binding_acc};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到本页都刷新余额（充值、提现之后）
        getWallet();
    }

    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_USER_MONEY))
                .build()
                .postAsync(new ICallback<BaseBean<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(BaseBean<MyMoneyBean> data) {
                        // Stops when the activity is finishing, when the response fails
                        // isSucc(true) or when it carries no data, leaving the previous values on
                        // screen and in the cache.
                        if (isFinishing() || !data.isSucc(true) || data.getData() == null) {
                            return;
                        }
                        tvUserMoney.setText(data.getData().getUser_money());
                        tvFreezeMoney.setText(data.getData().getFreeze_money());
                        // Keeps the cached profile in step with the screen and persists it; this
                        // is skipped when no profile is cached.
                        UserInfo info = AccountManger.getInstance().getUserInfo();
                        if (info != null) {
                            info.setUser_money(data.getData().getUser_money());
                            info.setFreeze_money(data.getData().getFreeze_money());
                            AccountManger.getInstance().saveUserInfo();
                        }
                    }

                    // Failures are ignored, so the last shown amounts stay.
                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    /**
     * Maps each entry id to a route path; ids not listed fall through without action.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_recharge) {
            routeActivity("/wallet/recharge");
        } else if (id == R.id.tv_withdraw) {
            routeActivity("/wallet/withdraw");
        } else if (id == R.id.tv_wallet_detail) {
            routeActivity("/wallet/user_wallet_detail");
        } else if (id == R.id.tv_withdraw_detail) {
            routeActivity("/wallet/withdraw_detail");
        } else if (id == R.id.tv_binding_ali) {
            routeActivity("/wallet/binding_ali_pay");
        } else if (id == R.id.tv_binding_wx) {
            routeActivity("/wallet/binding_wx_pay");
        } else if (id == R.id.tv_binding_bank) {
            routeActivity("/wallet/binding_bank_pay");
        } else if (id == R.id.tv_binding_acc) {
            routeActivity("/wallet/binding_acc_ac");
        }
    }
}
