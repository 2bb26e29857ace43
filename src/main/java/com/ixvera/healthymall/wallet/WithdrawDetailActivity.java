/*
 * Reuses the paged balance-log screen and changes only the title and the list endpoint, so it
 * lists frozen-money records.
 */
package com.ixvera.healthymall.wallet;

import com.ixvera.healthymall.WalletRequestApi;

/**
 * 提现明细：提现时转入冻结的金额记录
 */
public class WithdrawDetailActivity extends UserWalletDetailActivity {

    @Override
    protected String getTitleText() {
        return "提现明细";
    }

    @Override
    protected String getListUrl() {
        return WalletRequestApi.URL_USER_FREEZE_MONEY_LOG;
    }
}
