/*
 * Shows a menu screen whose entries each open another screen, chosen by the id of the clicked
 * view. Some targets are reached by ARouter path strings through routeActivity, others by class
 * through openActivity. The settings entry checks the login state first and sends a logged-out
 * user to the login path instead.
 */
package com.ixvera.healthymall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.healthymall.address.AddressActivity;
import com.ixvera.healthymall.message.MessageCenterActivity;
import com.ixvera.healthymall.wallet.UserWalletActivity;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.manager.AccountManger;

public class DemoMainActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Layout resource id handed to BaseActivity; it must contain every id bound in onViewClicked,
     * because the binding looks each one up as required.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_deom_main;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind(this) searches the window's decor view, as the single-argument binding constructor
        // shows. The annotated fields stay null until this call returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    /**
     * Every listed id gets a debounced listener that calls this one method, so the switch on the
     * view id picks the action.
     */
    @OnClick({R.id.tv_login, R.id.tv_setting, R.id.tv_address, R.id.tv_user, R.id.tv_member, R.id.tv_msg, R.id.tv_coupons, R.id.tv_certification, R.id.tv_wallet, R.id.tv_coupons_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                routeActivity("/login/login");
                break;
            case R.id.tv_setting:
                // Settings opens only for a logged-in account. Otherwise the same login path as
                // the login entry is used.
                if (AccountManger.getInstance().isLogin()) {
                    routeActivity("/settings/settings");
                } else {
                    routeActivity("/login/login");
                }
                break;
            case R.id.tv_address:
                // Opened by class reference rather than by route path, so this screen must be in
                // the same module.
                openActivity(AddressActivity.class);
                break;
            case R.id.tv_user:
                routeActivity("/user/user");
                break;
            case R.id.tv_msg:
                openActivity(MessageCenterActivity.class);
                break;
            case R.id.tv_wallet:
                openActivity(UserWalletActivity.class);
                break;
            // Bound ids without a case, such as the member or coupon entries, end here and do
            // nothing.
            default:
                break;

        }
    }
}
