/*
 * Resets the login password for the signed-in account. The mobile number comes from the user info
 * held by AccountManger, and a type-2 verification code is requested for it through CodePresenter.
 * The code and both password entries go to ModifyPasswordPresenter.submitForgetPassword. This
 * screen does no length or match check of its own and hands the raw texts to the presenter. On
 * success the server message is toasted and the screen closes; on error only the message is shown.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.dome.settings.presenter.ModifyPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 重置登录密码：本人手机号验证码 + 新密码
 */
public class ModifyPasswordActivity extends BaseActivity implements ICodeView {
    //验证码类型：2 重置登录密码
    public static final String CODE_TYPE = "2";

    EditText etCode;
    EditText etPassword;
    EditText etPasswordAgain;
    TextView tvSendCode;
    private String mobile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("重置登录密码");
        // Read once at setup; the send-code click and the submit click both use this cached value
        // rather than reading user info again.
        mobile = AccountManger.getInstance().getUserInfo().mobile;
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至 " + AccountSafeActivity.hidePhone(mobile));
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvSendCode = findViewById(R.id.tv_send_code);
        CodePresenter codePresenter = new CodePresenter(this, tvSendCode);
        ModifyPasswordPresenter presenter = new ModifyPasswordPresenter(mActivity);
        tvSendCode.setOnClickListener(v -> codePresenter.codeRequest(mobile, CODE_TYPE));
        // Only the code is trimmed; both password fields are sent exactly as typed, so leading or
        // trailing spaces stay part of the password.
        findViewById(R.id.tv_submit).setOnClickListener(v -> presenter.submitForgetPassword(mobile,
                etCode.getText().toString().trim(), etPassword.getText().toString(),
                etPasswordAgain.getText().toString(), new CommonBack<BaseResponse>() {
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
     * Left empty because this screen never calls checkCode on its presenter.
     */
    @Override
    public void checkCodeResponse(BaseResponse bean) {

    }
}
