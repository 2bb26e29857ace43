/*
 * Changes the pay password after proving the current one. submit checks the inputs locally and
 * asks PayPasswordPresenter to verify the old password. Only if that reply passes does it send the
 * update. The presenter is created once in initViewsAndEvents and shared by both chained requests,
 * so submit depends on setup having run.
 */
package com.ixvera.dome.settings;

import android.widget.EditText;

import com.ixvera.base.utils.StringUtils;
import com.ixvera.dome.settings.bean.CheckPayPassBean;
import com.ixvera.dome.settings.presenter.PayPasswordPresenter;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.interfaces.CommonBack;

/**
 * 修改支付密码：校验原支付密码后提交新密码
 */
public class ModifyPayPwdActivity extends BaseActivity {
    EditText etOldPassword;
    EditText etPassword;
    EditText etPasswordAgain;
    private PayPasswordPresenter presenter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_pay_pwd;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("修改支付密码");
        presenter = new PayPasswordPresenter(mActivity);
        etOldPassword = findViewById(R.id.et_old_password);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPassword = etOldPassword.getText().toString();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first failure: an empty old password, a new password
        // that is not exactly 6 characters, then a mismatch with the repeat field. Only the length
        // is checked, not that the characters are digits, so "abc123" passes here.
        if (StringUtils.isEmpty(oldPassword)) {
            toast("请输入原支付密码");
            return;
        }
        if (password.length() != 6) {
            toast("请输入6位数字支付密码");
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString())) {
            toast("两次输入的密码不一致");
            return;
        }
        presenter.checkPayPassword(oldPassword, new CommonBack<CheckPayPassBean>() {
            @Override
            public void getSucc(CheckPayPassBean bean) {
                // A successful request can still reject the old password; isSucc false stops the
                // chain and shows the server message, so no update is sent.
                if (!bean.isSucc()) {
                    toast(bean.msg);
                    return;
                }
                // The old password goes in the first position, which ModifyPwdActivity leaves
                // empty. The two empty strings take the positions where that screen passes its
                // code type and SMS code.
                presenter.updatePayPassword(oldPassword, password, "", "", new CommonBack<BaseBean>() {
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
            public void getError(int code, String msg) {
                toast(msg);
            }
        });
    }
}
