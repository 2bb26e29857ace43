/*
 * An account security menu that opens the phone, login password and pay password screens by route
 * path. The phone row is labelled with the masked mobile number.
 */
package com.ixvera.dome.settings;

import android.widget.TextView;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.bean.UserInfo;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 账户安全：修改手机号、登录密码、支付密码
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("账户安全");
        findViewById(R.id.tv_phone).setOnClickListener(v -> routeActivity("/settings/modify_old"));
        findViewById(R.id.tv_login_pwd).setOnClickListener(v -> routeActivity("/settings/modify"));
        findViewById(R.id.tv_pay_pwd).setOnClickListener(v -> routeActivity("/settings/password_up"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read on every resume, not at setup, so a number changed on a later screen shows
        // on return. Without user info, the label keeps its inflated text.
        UserInfo info = AccountManger.getInstance().getUserInfo();
        if (info != null) {
            ((TextView) findViewById(R.id.tv_phone)).setText("修改手机号  " + hidePhone(info.mobile));
        }
    }

    /**
     * 138****8000
     */
    public static String hidePhone(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three digits and everything from index 7. For example, 13800138000
        // becomes 138****8000, and a 12-digit number keeps its last five digits.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
