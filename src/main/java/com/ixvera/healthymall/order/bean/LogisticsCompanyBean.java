/*
 * Holds one logistics company's id and name, plus a selected flag that starts false and changes
 * only through setSelected.
 */
package com.ixvera.healthymall.order.bean;

/**
 * 物流公司
 */
public class LogisticsCompanyBean {
    private int id;
    private String name;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
