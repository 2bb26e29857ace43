/*
 * Login screen that signs a user in with phone plus password or phone plus verification code, and
 * one button switches between the two. isCodeLogin decides which input is visible, which field
 * login() requires, and which URL and parameter it posts; the phone number is sent in both modes.
 * A successful reply goes to loginSucc, which RegisterActivity also calls. loginSucc stores token
 * and user info, opens the home screen when only login or register screens remain, and then closes
 * both kinds of screen.
 */
package com.ixvera.healthymall.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.ixvera.ui.base.manager.AccountManger;
import com.ixvera.ui.base.utils.UriUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 登录：密码登录 / 验证码登录。成功后保存用户与 token，回到来的页面。
 */
public class LoginActivity extends BaseActivity implements ICodeView {
    //验证码类型：3 登录
    public static final String CODE_TYPE_LOGIN = "3";

    EditText etPhone;
    EditText etPassword;
    EditText etCode;
    View llCode;
    TextView tvSendCode;
    TextView tvSwitchLogin;
    /**
     * True while the code form is shown. It is written only by setCodeLogin, so the flag and the
     * visible inputs stay in step.
     */
    private boolean isCodeLogin;
    private CodePresenter codePresenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        llCode = findViewById(R.id.ll_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        codePresenter = new CodePresenter(this, tvSendCode);
        tvSwitchLogin = findViewById(R.id.tv_switch_login);
        // Starts in password mode. This call must come after the findViewById calls above, because
        // setCodeLogin touches etPassword, llCode and tvSwitchLogin.
        setCodeLogin(false);
        tvSwitchLogin.setOnClickListener(v -> setCodeLogin(!isCodeLogin));
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }
            codePresenter.codeRequest(mobile, CODE_TYPE_LOGIN);
        });
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> routeActivity("/login/register"));
        findViewById(R.id.tv_forget).setOnClickListener(v -> routeActivity("/login/forget"));
    }

    /**
     * GONE keeps the hidden input from taking space. The switch is labelled with the mode it would
     * change to, so in code mode it reads 密码登录.
     */
    private void setCodeLogin(boolean codeLogin) {
        isCodeLogin = codeLogin;
        etPassword.setVisibility(codeLogin ? View.GONE : View.VISIBLE);
        llCode.setVisibility(codeLogin ? View.VISIBLE : View.GONE);
        tvSwitchLogin.setText(codeLogin ? "密码登录" : "验证码登录");
    }

    private void login() {
        String mobile = etPhone.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are sent as part of it; phone
        // and code are trimmed.
        String password = etPassword.getText().toString();
        String code = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        // Each mode requires only its own field, so text left in the hidden field neither blocks
        // nor changes the request.
        if (isCodeLogin && StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (!isCodeLogin && StringUtils.isEmpty(password)) {
            toast("请输入密码");
            return;
        }
        // mobile is added in both modes. The branch below then picks the URL and adds exactly one
        // of code or password. For example, code mode posts mobile and code to URL_LOGIN_CODE.
        ProRequest.RequestBuilder builder = ProRequest.get(mActivity).addParam("mobile", mobile);
        if (isCodeLogin) {
            builder.setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN_CODE)).addParam("code", code);
        } else {
            builder.setUrl(LoginRequestApi.getUrl(LoginRequestApi.URL_LOGIN)).addParam("password", password);
        }
        // A reply counts as a login only if isSucc() is true and data is present; otherwise the
        // server msg is shown and the user stays on this screen. onFail shows the message it
        // receives.
        builder.build().postAsync(true, new ICallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse bean) {
                if (bean.isSucc() && bean.data != null) {
                    loginSucc(bean);
                } else {
                    toast(bean.msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 保存登录用户与 token，关闭登录/注册页；下面已没有别的页面时（被挤下线后）打开首页
     */
    static void loginSucc(LoginResponse bean) {
        // The account is saved first, before any screen is opened or finished below.
        AccountManger.getInstance().setUserToken(bean.data.token);
        AccountManger.getInstance().setUserInfo(bean.data.userinfo);
        // alone stays true only if every open activity is a LoginActivity or RegisterActivity. For
        // example, the list [MainActivity, LoginActivity] sets it false, so no new home screen
        // opens, while [LoginActivity] keeps it true.
        boolean alone = true;
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!(activity instanceof LoginActivity || activity instanceof RegisterActivity)) {
                alone = false;
            }
        }
        // When there is no other screen to go back to, the home screen is opened before the login
        // and register screens are finished.
        if (alone) {
            ARouter.getInstance().build("/home/MainActivity").navigation();
        }
        // Both classes are finished whichever one called, so logging in from the register screen
        // also closes a login screen beneath it.
        ActivityUtils.finishActivity(RegisterActivity.class);
        ActivityUtils.finishActivity(LoginActivity.class);
        UriUtils.initUri();
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        toast(bean.msg);
    }

    /**
     * Required by ICodeView but unused: the code travels with the login request instead.
     */
    @Override
    public void checkCodeResponse(BaseResponse bean) {

    }
}
