/*
 * Registration screen that takes phone, verification code, password twice and an invite code, and
 * requires the agreement box to be ticked. On start TreatyPresenter fetches the user agreement;
 * its callback stores it and shows its name on tvAgreement, which then opens it in a web view when
 * tapped. register() checks input in a fixed order, stops at the first failure with a toast, and
 * then posts the form. A successful reply with data goes to LoginActivity.loginSucc, so
 * registering also logs the user in.
 */
package com.ixvera.healthymall.login;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.BaseGoto;
import com.ixvera.base.utils.InputCheckUtil;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.healthymall.LoginRequestApi;
import com.ixvera.healthymall.login.bean.LoginResponse;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.IAgreementView;
import com.ixvera.ui.base.bean.TreatyBean;
import com.ixvera.ui.base.presenter.TreatyPresenter;

/**
 * 注册：手机号 + 验证码 + 密码，须同意用户协议。成功即登录。
 */
public class RegisterActivity extends BaseActivity implements ICodeView, IAgreementView {
    //验证码类型：1 注册
    public static final String CODE_TYPE_REGISTER = "1";
    //协议类型：1 用户协议
    public static final int TREATY_REGISTER = 1;

    EditText etPhone;
    EditText etCode;
    EditText etPassword;
    EditText etPasswordAgain;
    EditText etInviteCode;
    CheckBox cbAgreement;
    TextView tvAgreement;
    TextView tvSendCode;
    /**
     * Null until agreementCallBack delivers data; until then a tap on tvAgreement does nothing.
     */
    private TreatyBean treaty;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注册");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        etInviteCode = findViewById(R.id.et_invite_code);
        cbAgreement = findViewById(R.id.cb_agreement);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvSendCode = findViewById(R.id.tv_send_code);
        CodePresenter codePresenter = new CodePresenter(this, tvSendCode);
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }
            codePresenter.codeRequest(mobile, CODE_TYPE_REGISTER);
        });
        tvAgreement.setOnClickListener(v -> {
            if (treaty != null) {
                BaseGoto.toWebView(mActivity, treaty.getName(), treaty.getContent());
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> register());
        // Requested after tvAgreement is looked up, since the callback writes to that view.
        new TreatyPresenter(mActivity).getConfig(TREATY_REGISTER, this);
    }

    private void register() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(passwordAgain)) {
            toast("请输入密码");
            return;
        }
        // The length must be 6 to 12 characters inclusive, counting untrimmed spaces, and the
        // password must pass isLetterDigit. For example, abc12 (5 characters) fails on length,
        // while abc123 passes the length test and goes on to isLetterDigit.
        if (password.length() < 6 || password.length() > 12 || !InputCheckUtil.isLetterDigit(password)) {
            toast("请输入数字和字母6~12位密码");
            return;
        }
        // Reached only when the first entry already met the rules, so a mismatch is reported only
        // for an otherwise valid password.
        if (!password.equals(passwordAgain)) {
            toast("两次输入的密码不一致");
            return;
        }
        // The agreement box is checked last, after every field check.
        if (!cbAgreement.isChecked()) {
            toast("请阅读并同意《用户协议》");
            return;
        }
        // The invite code is never checked and is always sent, as an empty string when left blank.
        ProRequest.get(mActivity)
                .setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_REGISTER))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .addParam("password", password)
                .addParam("invite_code", etInviteCode.getText().toString().trim())
                .build()
                .postAsync(true, new ICallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse bean) {
                        // Unlike login, the server message is shown even on success, before
                        // loginSucc closes this screen.
                        toast(bean.msg);
                        if (bean.isSucc() && bean.data != null) {
                            LoginActivity.loginSucc(bean);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void agreementCallBack(TreatyBean data) {
        if (data != null) {
            treaty = data;
            // The name is shown wrapped in 《》. A null data leaves both the previous text and
            // treaty unchanged.
            tvAgreement.setText("《" + data.getName() + "》");
        }
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        toast(bean.msg);
    }

    /**
     * Required by ICodeView but unused: the code is sent with the registration request.
     */
    @Override
    public void checkCodeResponse(BaseResponse bean) {

    }
}
