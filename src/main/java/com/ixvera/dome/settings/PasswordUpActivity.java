/*
 * Entry screen for the pay password, with two modes chosen by the isFirstSet extra. In first-time
 * setup it shows the set form and posts a new 6-character password through
 * PayPasswordPresenter.setPayPassword. Otherwise it shows a prompt with change and forgot options.
 * Forgot routes to /settings/modifyPwd with modifyType 2 and isModify 2, which ModifyPwdActivity
 * reads to use its reset title.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixvera.dome.settings.presenter.PayPasswordPresenter;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;

/**
 * 支付密码：isFirstSet 为 true 时首次设置，否则选择修改或忘记支付密码
 */
public class PasswordUpActivity extends BaseActivity {
    private boolean isFirstSet;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_password_up;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        isFirstSet = extras.getBoolean("isFirstSet", false);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(isFirstSet ? "设置支付密码" : "支付密码");
        // The two blocks are mutually exclusive: true shows ll_set and hides ll_prompt, and false
        // does the reverse. Every click handler is attached in both modes, so the hidden buttons
        // still carry listeners.
        findViewById(R.id.ll_set).setVisibility(isFirstSet ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_prompt).setVisibility(isFirstSet ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_modify_pay).setOnClickListener(v -> routeActivity("/settings/feedback_modify_pwd_pay"));
        findViewById(R.id.tv_forget_pay).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("modifyType", 2);
            bundle.putInt("isModify", 2);
            routeActivity("/settings/modifyPwd", bundle);
        });
        findViewById(R.id.tv_submit).setOnClickListener(v -> setPayPassword());
    }

    private void setPayPassword() {
        // The fields are looked up on each submit rather than cached. The rules match the other
        // pay-password screens: exactly 6 characters first, then the repeat must match.
        String password = ((EditText) findViewById(R.id.et_password)).getText().toString();
        if (password.length() != 6) {
            toast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(((EditText) findViewById(R.id.et_password_again)).getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        new PayPasswordPresenter(mActivity).setPayPassword(password, new CommonBack<BaseBean>() {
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
}
