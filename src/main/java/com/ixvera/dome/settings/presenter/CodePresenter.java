/*
 * Presenter that sends verification-code requests and code checks as async POSTs and hands the
 * parsed responses back to an ICodeView. The view also serves as the Activity for each request and
 * for error toasts, so it must be an Activity. An optional send button is locked for one minute
 * after a successful send.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;
import android.view.View;

import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

import java.util.HashMap;
import java.util.Map;

public class CodePresenter implements ICodeImpl {

    private ICodeView mView;
    private Activity mActivity;
    private View mSendCode;

    public CodePresenter(ICodeView view) {
        mView = view;
        // The cast throws ClassCastException if the view is not an Activity.
        mActivity = (Activity) view;
    }

    /** sendCode: 验证码发出后停用 60 秒的发送按钮 */
    public CodePresenter(ICodeView view, View sendCode) {
        this(view);
        mSendCode = sendCode;
    }

    @Override
    public void codeRequest(final String mobile, final String type) {
        Map<String, Object> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("type", type);
        param.put("is_test", "0");
        // Only type "4" attaches the logged-in user's id; with no stored user the request goes out
        // without it.
        if ("4".equals(type)) {
            UserInfo info = AccountManger.getInstance().getUserInfo();
            if (info != null) {
                param.put("user_id", info.id);
            }
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5b5bdc44796e8"))
                .addParams(param)
                .build()
                .postAsync(true, new ICallback<CodeResponse>() {

                    @Override
                    public void onSuccess(CodeResponse bean) {
                        if (mSendCode != null && bean.isSucc()) {
                            mSendCode.setEnabled(false);
                            // 60 * 1000 = 60000 ms, so the button stays disabled for one minute
                            // and then re-enables itself.
                            mSendCode.postDelayed(() -> mSendCode.setEnabled(true), 60 * 1000);
                        }
                        // The view gets the response even when isSucc() is false, so it must check
                        // the result itself.
                        mView.getCodeResponse(bean);
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // Failures only show a toast; the view is not told.
                        ToastUtils.show(mActivity, message);
                    }
                });
    }

    @Override
    public void checkCode(String mobile, String code, String type) {
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5f6db4db8abcf"))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("type", type)
                .build()
                .postAsync(new ICallback<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse bean) {
                        if (null != mView) {
                            mView.checkCodeResponse(bean);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        // As in codeRequest, a failure never reaches the view; only success calls
                        // checkCodeResponse.
                        ToastUtils.show(mActivity, message);
                    }
                });
    }
}
