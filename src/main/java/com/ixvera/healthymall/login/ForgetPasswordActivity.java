/*
 * Screen for resetting the login password with a phone number and a verification code.
 * CodePresenter requests a code for the typed number with type CODE_TYPE_FORGET, and its reply
 * comes back through getCodeResponse as a toast. The submit button passes phone, code and both
 * password entries to ModifyPasswordPresenter.submitForgetPassword, which answers through a
 * CommonBack. On success the server message is shown and the screen closes; on error only the
 * message is shown.
 */
package com.ixvera.healthymall.login;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.dome.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.interfaces.CommonBack;

/**
 * 忘记密码：手机号 + 验证码重置登录密码
 */
public class ForgetPasswordActivity extends BaseActivity implements ICodeView {
    //验证码类型：2 重置登录密码
    public static final String CODE_TYPE_FORGET = "2";

    EditText etPhone;
    EditText etCode;
    EditText etPassword;
    EditText etPasswordAgain;
    TextView tvSendCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("忘记密码");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvSendCode = findViewById(R.id.tv_send_code);
        // Built only after tvSendCode is looked up, because it takes that view as an argument.
        CodePresenter codePresenter = new CodePresenter(this, tvSendCode);
        ModifyPasswordPresenter passwordPresenter = new ModifyPasswordPresenter(mActivity);
        // Only the trimmed number being empty is checked before the code request.
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }
            codePresenter.codeRequest(mobile, CODE_TYPE_FORGET);
        });
        // Phone and code are trimmed, but both passwords are passed exactly as typed, so spaces
        // count as password characters. This screen itself does no password checks before calling
        // submitForgetPassword.
        findViewById(R.id.tv_submit).setOnClickListener(v -> passwordPresenter.submitForgetPassword(
                etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                etPassword.getText().toString(), etPasswordAgain.getText().toString(), new CommonBack<BaseResponse>() {
                    @Override
                    public void getSucc(BaseResponse bean) {
                        toast(bean.msg);
                        finish();
                    }

                    @Override
                    public void getError(int code, String msg) {
                        toast(msg);
                    }
                }));
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        toast(bean.msg);
    }

    /**
     * Required by ICodeView but unused here: the code is sent with the reset request instead of
     * being checked on its own.
     */
    @Override
    public void checkCodeResponse(BaseResponse bean) {

    }
}
