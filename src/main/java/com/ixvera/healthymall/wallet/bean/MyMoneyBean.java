/*
 * Wallet amounts kept as server strings. UserWalletActivity reads only user_money and
 * freeze_money, shows them and copies them into the cached profile.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 我的钱包：余额、冻结金额、抵扣比例、累计收益
 */
public class MyMoneyBean {
    private String user_money;
    private String freeze_money;
    private String freeze_money_deduction_ratio;
    private String total_revenue_virtual_money;

    public String getUser_money() {
        return user_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public String getFreeze_money_deduction_ratio() {
        return freeze_money_deduction_ratio;
    }

    public String getTotal_revenue_virtual_money() {
        return total_revenue_virtual_money;
    }
}
