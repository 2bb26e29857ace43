/*
 * Holds the single flag returned by both the password-status query and the password check.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 支付密码：falg 为 1 表示已设置（查询时）或正确（校验时）
 */
public class CheckPassBean {
    private int falg;

    public int getFalg() {
        return falg;
    }
}
