/*
 * A tab title fixed at construction, plus isSelected, a public field with no accessor.
 */
package com.ixvera.healthymall.order.bean;

/**
 * 订单分类标签
 */
public class OrderTypeBean {
    private String title;
    public boolean isSelected;

    public OrderTypeBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
