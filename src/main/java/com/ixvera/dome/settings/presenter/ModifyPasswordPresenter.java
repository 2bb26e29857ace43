/*
 * Validates password input locally, then posts either a password change or a reset by SMS code.
 * Each check shows a toast and stops at the first failure. submitPassword only checks that both
 * fields are filled and equal. submitForgetPassword also requires mobile and code, a minimum
 * length and letter-digit content. Results go to a CommonBack, and the server's success is judged
 * by code == 1.
 */
package com.ixvera.dome.settings.presenter;

import android.app.Activity;

import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;

public class ModifyPasswordPresenter {

    private Activity mActivity;

    public ModifyPasswordPresenter(Activity activity) {
        mActivity = activity;
    }

    /**
     * newsPwd is sent as password_code and enterPwd as password; since they must be equal to get
     * this far, both carry the same value.
     */
    public void submitPassword(String newsPwd ,String enterPwd, CommonBack<BaseResponse> callback){
        if (StringUtils.isEmpty(newsPwd)){
            ToastUtils.show(mActivity, "请输入新密码");
            return;
        }
        if (StringUtils.isEmpty(enterPwd)){
            ToastUtils.show(mActivity, "请输入确认密码");
            return;
        }
        if (!newsPwd.equals(enterPwd)){
            ToastUtils.show(mActivity, "两次密码输入不一致");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl("/api/v1/5da9ab4c4c7af"))
                .addParam("password_code", newsPwd)
                .addParam("password", enterPwd)
                .build()
                .postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // With a null callback the server result is dropped and no toast is shown.
                        if (callback != null){
                            // The callback sees every parsed response first; the toast below then
                            // reports either success or the server's msg.
                            callback.getSucc(bean);
                            if (bean.code == 1){
                                // Stores again the user info that AccountManger already holds,
                                // unchanged.
                                AccountManger.getInstance().setUserInfo(AccountManger.getInstance().getUserInfo());
                                ToastUtils.show(mActivity,"修改成功");
                            }else {
                                ToastUtils.show(mActivity,bean.msg);
                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (callback != null){
                            callback.getError(errorCode, message);
                        }
                    }
                });
    }
    public void submitForgetPassword(String mobile, String code, String newsPwd , String enterPwd, final CommonBack<BaseResponse> callback){
        if (StringUtils.isEmpty(mobile)){
            ToastUtils.show(mActivity,"请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)){
            ToastUtils.show(mActivity,"请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(newsPwd)){
            ToastUtils.show(mActivity,"请输入密码");
            return;
        }
        if (StringUtils.isEmpty(enterPwd)){
            ToastUtils.show(mActivity,"请输入密码");
            return;
        }
        // Only the lower bound is enforced here: "abc12" (5 chars) stops, while "abc123" passes on
        // to the letter-digit check.
        if (newsPwd.length() < 6){
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }
        if (!InputCheckUtil.isLetterDigit(newsPwd)){
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }
        // enterPwd gets no length check of its own; the equality test below makes newsPwd's check
        // cover it.
        if (!InputCheckUtil.isLetterDigit(enterPwd)){
            ToastUtils.show(mActivity,"请输入数字和字母6~12位密码");
            return;
        }
        if (!newsPwd.equals(enterPwd)){
            ToastUtils.show(mActivity,"两次输入的密码不一致");
            return;
        }
        ProRequest.get(mActivity)
                  .setUrl(SettingsRequestApi.getUrl("/api/v1/5caeeba9866aa"))
                  .addParam("mobile",mobile)
                  .addParam("code",code)
                  .addParam("password",newsPwd)
                  .addParam("type","2")
                  .build()
                  .postAsync(new ICallback<BaseResponse>() {
                      @Override
                      public void onSuccess(BaseResponse bean) {
                          // A parsed response with a code other than 1 becomes getError with the
                          // server's code and msg, so the caller has one path for all failures.
                          if (bean.code == 1){
                              callback.getSucc(bean);
                          }else {
                              callback.getError(bean.code,bean.msg);
                          }
                      }

                      @Override
                      public void onFail(int errorCode, String message) {
                          // Unlike submitPassword, no toast is shown here; the caller decides how
                          // to report.
                          callback.getError(errorCode,message);
                      }
                  });
    }
}
