/*
 * One selectable reason for cancelling an order or requesting after-sales; id and reason have no
 * setters, and only the isSelect flag is changed through code.
 */
package com.ixvera.healthymall.order.bean;

/**
 * 取消订单、申请售后的原因
 */
public class CancelBean {
    private int id;
    private String reason;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
