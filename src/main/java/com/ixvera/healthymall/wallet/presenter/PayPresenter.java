/*
 * Sends a create-order form POST with the caller's parameters and maps the result onto an
 * IPayInfoView: a success code with a data payload goes to goPaySuccess, anything else to
 * goPayError. Responses that arrive after the activity has started finishing are dropped, so the
 * view is not called for a closing screen.
 */
package com.ixvera.healthymall.wallet.presenter;

import android.app.Activity;

import com.ixvera.healthymall.WalletRequestApi;
import com.ixvera.healthymall.wallet.bean.PayOrderBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;

import java.util.Map;

/**
 * 创建订单
 */
public class PayPresenter {

    private Activity context;
    private IPayInfoView view;

    public PayPresenter(Activity context, IPayInfoView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * 创建订单提交，成功回调 goPaySuccess，失败提示 msg 并回调 goPayError
     */
    public void goPayOrder(Map<String, Object> params) {
        // Entries whose value is null are left out by addParams.
        ProRequest.get(context)
                .setUrl(WalletRequestApi.getUrl(WalletRequestApi.URL_CREATE_ORDER))
                .addParams(params)
                .build()
                .postAsync(true, new ICallback<BaseBean<PayOrderBean>>() {
                    @Override
                    public void onSuccess(BaseBean<PayOrderBean> data) {
                        if (context.isFinishing()) return;
                        // isSucc(true) also toasts a non-empty msg on a failure code; a success
                        // code with null data still ends in goPayError, with code 1 and the server
                        // msg.
                        if (data.isSucc(true) && data.data != null) {
                            view.goPaySuccess(data.data);
                        } else {
                            view.goPayError(data.code, data.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (context.isFinishing()) return;
                        view.goPayError(code, msg);
                    }
                });
    }

    public interface IPayInfoView {
        void goPaySuccess(PayOrderBean payOrderBean);

        void goPayError(int code, String msg);
    }
}
