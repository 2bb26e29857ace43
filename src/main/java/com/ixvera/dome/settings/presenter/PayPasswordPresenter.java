/*
 * Wraps three trade-password calls: a check, a first-time set and an update. Each is a single
 * async POST built on the given Activity. None of them validates input locally; the values go to
 * the server as given, and the parsed bean or the failure is forwarded to the CommonBack
 * unchanged. A null callback is allowed and simply drops the result.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.CheckPayPassBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;

public class PayPasswordPresenter {

    private Activity context;

    public PayPasswordPresenter(Activity context) {
        this.context = context;
    }

    /**
     * Sends the password under pay_password and returns the server's CheckPayPassBean; whether it
     * matched is left to the caller to read from that bean.
     */
    public void checkPayPassword(String payPass, final CommonBack<CheckPayPassBean> callback) {
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69e1b6a9b68"))
                .addParam("pay_password", payPass)
                .build()
                .postAsync(new ICallback<CheckPayPassBean>() {

                    @Override
                    public void onSuccess(CheckPayPassBean bean) {
                        if (callback != null) {
                            callback.getSucc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // Transport or server failures arrive here as an error code and message,
                        // with no toast shown.
                        if (callback != null) {
                            callback.getError(errorCode, message);
                        }
                    }
                });
    }

    /**
     * 设置交易密码
     *
     * @param payPass
     * @param callback
     */
    public void setPayPassword(String payPass, final CommonBack<BaseBean> callback) {
        // The key here is set_pay_password, not pay_password as in the check call.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69e0271835d"))
                .addParam("set_pay_password", payPass)
                .build()
                .postAsync(new ICallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // onSuccess only means a response was parsed; the caller still has to
                        // inspect the bean for the server's own result.
                        if (callback != null) {
                            callback.getSucc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (callback != null) {
                            callback.getError(errorCode, message);
                        }
                    }
                });
    }

    /**
     * 更新交易密码
     *
     * @param originPass
     * @param newPass
     * @param codeType
     * @param code       验证码
     * @param callback
     */
    public void updatePayPassword(String originPass, String newPass, String codeType, String code,
                                  final CommonBack<BaseBean> callback) {
        // Old and new passwords go in one request together with codeType and code, so no separate
        // checkPayPassword call is made first.
        ProRequest.get(context)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f69dfd20a8c5"))
                .addParam("new_pay_password", newPass)
                .addParam("pay_password", originPass)
                .addParam("type", codeType)
                .addParam("code", code)
                .build()
                .postAsync(new ICallback<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (callback != null) {
                            callback.getSucc(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (callback != null) {
                            callback.getError(errorCode, message);
                        }
                    }
                });
    }
}
