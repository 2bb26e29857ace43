/*
 * Verifies the account's current mobile before the number can be changed. A type-4 code is sent to
 * the stored number, and the Next button asks CodePresenter.checkCode to verify the entered code.
 * checkCodeResponse moves on to the new-phone route only when the reply's code equals 1. The
 * presenter is kept in a field because both click handlers use it.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 修改手机-原手机验证：验证码校验通过后去绑定新手机号
 */
public class OldPasswordActivity extends BaseActivity implements ICodeView {
    //验证码类型：4 原手机验证（带 user_id）
    public static final String CODE_TYPE = "4";

    EditText etCode;
    TextView tvSendCode;
    private CodePresenter codePresenter;
    private String mobile;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_old_password;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("验证原手机号");
        mobile = AccountManger.getInstance().getUserInfo().mobile;
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至 " + AccountSafeActivity.hidePhone(mobile));
        etCode = findViewById(R.id.et_code);
        tvSendCode = findViewById(R.id.tv_send_code);
        codePresenter = new CodePresenter(this, tvSendCode);
        tvSendCode.setOnClickListener(v -> codePresenter.codeRequest(mobile, CODE_TYPE));
        findViewById(R.id.tv_next).setOnClickListener(v -> {
            String code = etCode.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                toast("请输入验证码");
                return;
            }
            // Nothing is returned here; navigation happens only in checkCodeResponse.
            codePresenter.checkCode(mobile, code, CODE_TYPE);
        });
    }

    @Override
    public void getCodeResponse(CodeResponse bean) {
        toast(bean.msg);
    }

    @Override
    public void checkCodeResponse(BaseResponse bean) {
        // Success is judged by code == 1 rather than isSucc, and any other code keeps the user
        // here with the server message. Calling finish after routing takes this step off the back
        // stack.
        if (bean.code == 1) {
            routeActivity("/settings/modifyPhone");
            finish();
        } else {
            toast(bean.msg);
        }
    }
}
