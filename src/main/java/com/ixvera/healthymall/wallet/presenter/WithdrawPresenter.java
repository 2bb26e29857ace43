/*
 * Issues one form POST whose endpoint depends on whether a password is given, and relays the
 * parsed envelope to a CommonBack: a success code goes to getSucc with the whole envelope, a
 * failure code or a transport error to getError. Nothing is delivered once the activity is
 * finishing.
 */
package com.ixvera.healthymall.wallet.presenter;

import android.app.Activity;

import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.CheckPassBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;

/**
 * 提现与支付密码
 */
public class WithdrawPresenter {

    private Activity context;

    public WithdrawPresenter(Activity context) {
        this.context = context;
    }

    /**
     * password 为 null 时查询是否设置了支付密码，否则校验支付密码；失败回调 getError(code, msg)
     */
    public void getPasswordCheck(String password, CommonBack<BaseBean<CheckPassBean>> back) {
        // For a null password, addParam skips the pay_password field, so the status query sends an
        // empty form body.
        ProRequest.get(context)
                .setUrl(WalletRequestApi.getUrl(password == null ? WalletRequestApi.URL_PASSWORD_STATUS : WalletRequestApi.URL_WITHDRAW_PASSWORD_TESTING))
                .addParam("pay_password", password)
                .build()
                .postAsync(true, new ICallback<BaseBean<CheckPassBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CheckPassBean> data) {
                        if (context.isFinishing()) return;
                        // Unlike isSucc(true), this check shows no toast; the caller decides how
                        // to present msg.
                        if (data.isSucc()) {
                            back.getSucc(data);
                        } else {
                            back.getError(data.code, data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (context.isFinishing()) return;
                        back.getError(code, msg);
                    }
                });
    }
}
