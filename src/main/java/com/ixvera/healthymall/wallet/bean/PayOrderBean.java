/*
 * Result of creating an order: order number, amount due, completion status and a timeout in
 * seconds, exposed through getters only.
 */
package com.ixvera.healthymall.wallet.bean;

/**
 * 创建订单的结果
 */
public class PayOrderBean {
    /*1 已支付完成（抵扣后无需再付）*/
    private int pay_status;
    private String order_sn;
    /*应付金额*/
    private String payable_money;
    /*超时时间（秒）*/
    private int timeout;

    public int getPay_status() {
        return pay_status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public int getTimeout() {
        return timeout;
    }
}
