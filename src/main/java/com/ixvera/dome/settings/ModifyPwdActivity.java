/*
 * Resets the pay password using an SMS code sent to the account's stored mobile, instead of the
 * old password. isModify must already be set from the extras when initViewsAndEvents runs, because
 * it picks the title: 2 gives the reset title and anything else the change title. The submit path
 * is the same in both cases. submit validates the code, the length and the match locally, then
 * sends an empty old password, code type 5 and the code to PayPasswordPresenter.updatePayPassword.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.settings.bean.CodeResponse;
import com.ixvera.dome.settings.presenter.CodePresenter;
import com.ixvera.dome.settings.presenter.ICodeView;
import com.ixvera.dome.settings.presenter.PayPasswordPresenter;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 用验证码重置支付密码。extras: modifyType（2 支付密码），isModify（2 重置，否则修改）
 */
public class ModifyPwdActivity extends BaseActivity implements ICodeView {
    //验证码类型：5 支付密码
    public static final String CODE_TYPE = "5";

    EditText etCode;
    EditText etPassword;
    EditText etPasswordAgain;
    TextView tvSendCode;
    private String mobile;
    private int isModify;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        // getInt returns 0 when the key is absent, which selects the change title.
        isModify = extras.getInt("isModify");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(isModify == 2 ? "重置支付密码" : "修改支付密码");
        mobile = AccountManger.getInstance().getUserInfo().mobile;
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码将发送至 " + AccountSafeActivity.hidePhone(mobile));
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvSendCode = findViewById(R.id.tv_send_code);
        CodePresenter codePresenter = new CodePresenter(this, tvSendCode);
        tvSendCode.setOnClickListener(v -> codePresenter.codeRequest(mobile, CODE_TYPE));
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Only the code is trimmed; the password is compared and sent as typed.
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        // A length of exactly 6 is the only password rule: "12345" and "1234567" stop here, while
        // any six characters go on to the match check.
        if (password.length() != 6) {
            toast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        // A new presenter is made on each submit. The empty first argument is where
        // ModifyPayPwdActivity passes the old password, and the code type and code fill the
        // positions that screen leaves empty.
        new PayPasswordPresenter(mActivity).updatePayPassword("", password, CODE_TYPE, code, new CommonBack<BaseBean>() {
            @Override
            public void getSucc(BaseBean bean) {
                toast(bean.msg);
                if (bean.isSucc()) {
                    finish();
                }
            }

            @Override
            public void getError(int code, String msg) {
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
