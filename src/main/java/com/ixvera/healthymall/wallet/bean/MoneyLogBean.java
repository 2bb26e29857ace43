/*
 * One record of a paged money log, shown by MoneyLogAdapter; the sign inside money decides its
 * color.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 余额明细、冻结明细的一条：说明、金额（带符号）、时间
 */
public class MoneyLogBean {
    private String remark;
    private String money;
    private String create_time;

    public String getRemark() {
        return remark;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_time() {
        return create_time;
    }
}
