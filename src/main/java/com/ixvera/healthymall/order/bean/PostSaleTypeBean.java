/*
 * One after-sales type or reason option with an id, a label and a selection flag.
 */
package com.ixvera.healthymall.order.bean;

/**
 * 售后类型或售后原因的一个选项
 */
public class PostSaleTypeBean {
    private int id;
    private String type;
    private boolean isSelect;

    /**
     * Delegates with select false, so options start unselected unless the three-argument
     * constructor is used.
     */
    public PostSaleTypeBean(int id, String type) {
        this(id, type, false);
    }

    public PostSaleTypeBean(int id, String type, boolean select) {
        this.id = id;
        this.type = type;
        this.isSelect = select;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
