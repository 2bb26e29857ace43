/*
 * Groups FootprintBean items under one date string and offers bulk select helpers over the whole
 * group.
 */
package com.ixvera.healthymall.mall_lib.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FootprintListBean implements Serializable {
    private String date;
    private List<FootprintBean> item;

    /**
     * Returns false at the first unselected item. A null or empty list yields true, so an empty
     * group reads as fully selected.
     */
    public boolean isSelectAll() {
        if (item != null) {
            for (FootprintBean FootprintBean : item) {
                if (!FootprintBean.isSelect()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sets every item's flag to the given value; does nothing while the list is null.
     */
    public void setSelectAll(boolean isSelectAll) {
        if (item != null) {
            for (FootprintBean FootprintBean : item) {
                FootprintBean.setSelect(isSelectAll);
            }
        }
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FootprintBean> getItem() {
        // Creates and stores an empty list on first access so callers can add to the result. Until
        // this or setItem runs, the select helpers still see null.
        if (item == null) {
            item = new ArrayList<>();
        }
        return item;
    }

    public void setItem(List<FootprintBean> item) {
        this.item = item;
    }
}
