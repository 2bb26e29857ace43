/*
 * Holds the withdrawal rules: the minimum amount as a string, the daily withdrawal count, and
 * today's count so far.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 提现规则：提现起步金额、每日提现次数、今日已提现次数
 */
public class WithdrawRuleBean {
    private String min_money;
    private int day_num;
    private int today_num;

    public String getMin_money() {
        return min_money;
    }

    public int getDay_num() {
        return day_num;
    }

    public int getToday_num() {
        return today_num;
    }
}
