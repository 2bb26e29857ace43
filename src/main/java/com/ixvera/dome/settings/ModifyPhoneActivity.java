/*
 * Binds a new mobile number to the account. The user types the new number, requests a type-6
 * verification code for it through CodePresenter, then submits number and code straight to the
 * modify-phone URL with ProRequest. On success the mobile on AccountManger's UserInfo is replaced
 * and saveUserInfo is called before the screen closes.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.SettingsRequestApi;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 修改手机：新手机号 + 验证码（须先通过原手机验证）
 */
public class ModifyPhoneActivity extends BaseActivity implements ICodeView {
    //验证码类型：6 绑定新手机号
    public static final String CODE_TYPE = "6";

    EditText etPhone;
    EditText etCode;
    TextView tvSendCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("绑定新手机号");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        CodePresenter codePresenter = new CodePresenter(this, tvSendCode);
        // The number is read at click time, not at setup, so the code goes to whatever the field
        // holds now; an empty field stops before any request.
        tvSendCode.setOnClickListener(v -> {
            String mobile = etPhone.getText().toString().trim();
            if (StringUtils.isEmpty(mobile)) {
                toast("请输入手机号");
                return;
            }
            codePresenter.codeRequest(mobile, CODE_TYPE);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Validation is local and minimal: no format or length test, only non-empty after
        // trimming, so "  " is rejected but "123" is sent.
        if (StringUtils.isEmpty(mobile)) {
            toast("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        ProRequest.get(mActivity)
                .setUrl(SettingsRequestApi.getUrl(SettingsRequestApi.URL_MODIFY_PHONE))
                .addParam("mobile", mobile)
                .addParam("code", code)
                .build()
                .postAsync(true, new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        toast(bean.msg);
                        // The message is toasted even when isSucc is false; only a successful
                        // reply updates the stored mobile and closes the screen.
                        if (bean.isSucc()) {
                            UserInfo info = AccountManger.getInstance().getUserInfo();
                            info.mobile = mobile;
                            // The new number is written onto the UserInfo returned by
                            // AccountManger before saveUserInfo, which takes no argument.
                            AccountManger.getInstance().saveUserInfo();
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        toast(bean.msg);
    }

    @Override
    public void checkCodeResponse(BaseResponse bean) {

    }
}
