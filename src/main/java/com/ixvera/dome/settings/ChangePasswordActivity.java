/*
 * Changes the login password in two network steps. Tapping submit first posts the old password to
 * the check endpoint, and only a successful answer leads to submit, which hands both new-password
 * fields to ModifyPasswordPresenter. The screen closes only when that second response reports
 * success, and the forget-password link opens the reset screen instead.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.interfaces.CommonBack;

/**
 * 修改登录密码：先校验原密码，再提交新密码
 */
public class ChangePasswordActivity extends BaseActivity {
    EditText etOldPassword;
    EditText etPassword;
    EditText etPasswordAgain;
    /**
     * The presenter is created in initViewsAndEvents, before any click can reach submit.
     */
    private ModifyPasswordPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改登录密码");
        presenter = new ModifyPasswordPresenter(mActivity);
        etOldPassword = findViewById(R.id.et_old_password);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.tv_forget).setOnClickListener(v -> routeActivity("/settings/modify_password"));
        findViewById(R.id.tv_submit).setOnClickListener(v -> checkOldPassword());
    }

    private void checkOldPassword() {
        String oldPassword = etOldPassword.getText().toString();
        // Only the old password is checked here. The new-password fields go to the presenter as
        // typed, untrimmed.
        if (StringUtils.isEmpty(oldPassword)) {
            toast("请输入原密码");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_CHECK_PASSWORD))
                .addParam("password", oldPassword)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        // A failed check shows the server message and stops, so the new password
                        // is never sent.
                        if (bean.isSucc()) {
                            submit();
                        } else {
                            toast(bean.msg);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A transport failure ends the flow with its message, and nothing is
                        // retried.
                        toast(msg);
                    }
                });
    }

    private void submit() {
        presenter.submitPassword(etPassword.getText().toString(), etPasswordAgain.getText().toString(),
                new CommonBack<BaseResponse>() {
                    @Override
                    public void getSucc(BaseResponse bean) {
                        // On an unsuccessful response the screen stays open. Tapping submit again
                        // repeats the old-password check before resending.
                        if (bean.isSucc()) {
                            finish();
                        }
                    }

                    @Override
                    public void getError(int code, String msg) {
                    }
                });
    }
}
