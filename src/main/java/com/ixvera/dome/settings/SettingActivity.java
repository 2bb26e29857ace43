/*
 * Settings hub whose rows each open a settings route, or the agreement route with a type extra.
 * Logout calls AccountManger.logout, opens the login route, then calls routeFinshOtherActivity
 * with the same route.
 */
package com.ixvera.dome.settings;

import android.os.Bundle;

import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.R;
import com.ixvera.ui.base.manager.AccountManger;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("设置");
        findViewById(R.id.tv_safe).setOnClickListener(v -> routeActivity("/settings/safe"));
        findViewById(R.id.tv_feedback).setOnClickListener(v -> routeActivity("/settings/feedback"));
        findViewById(R.id.tv_about).setOnClickListener(v -> routeActivity("/settings/about"));
        findViewById(R.id.tv_agreement).setOnClickListener(v -> openAgreement(AgreementActivity.TYPE_USER));
        findViewById(R.id.tv_privacy).setOnClickListener(v -> openAgreement(AgreementActivity.TYPE_PRIVACY));
        findViewById(R.id.tv_contact).setOnClickListener(v -> routeActivity("/settings/contact"));
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // logout runs before any navigation, and both route calls come after it in this order.
            AccountManger.getInstance().logout();
            routeActivity("/login/login");
            routeFinshOtherActivity("/login/login");
        });
    }

    /**
     * Both agreement rows share one route and differ only in the int type extra, TYPE_USER or
     * TYPE_PRIVACY.
     */
    private void openAgreement(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        routeActivity("/settings/agreement", bundle);
    }
}
