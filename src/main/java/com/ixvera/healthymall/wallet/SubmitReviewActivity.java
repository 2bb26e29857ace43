/*
 * Shows the confirmation after a withdrawal is submitted. It reads the amount and account title
 * from the extras that WithdrawActivity puts under money and account, and both buttons close this
 * page.
 */
package com.ixvera.healthymall.wallet;

import android.os.Bundle;
import android.widget.TextView;

import com.ixvera.ui.base.BaseActivity;

/**
 * 提交审核：提现已提交，金额冻结到审核结束
 */
public class SubmitReviewActivity extends BaseActivity {

    private String money, account;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_review;
    }

    @Override
    protected boolean isLoadDefaultTitleBar() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle extras) {
        money = extras.getString("money");
        account = extras.getString("account");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提交审核");
        ((TextView) findViewById(R.id.tv_money)).setText("提现金额 " + money + " 元");
        ((TextView) findViewById(R.id.tv_account)).setText("提现到 " + account);
        // Opening the withdrawal log also finishes this page, so Back from the log does not return
        // to the confirmation.
        findViewById(R.id.tv_withdraw_detail).setOnClickListener(v -> {
            routeActivity("/wallet/withdraw_detail");
            finish();
        });
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
