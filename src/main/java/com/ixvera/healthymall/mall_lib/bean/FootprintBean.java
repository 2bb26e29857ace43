/*
 * One browsing-history row: display fields with getters only, plus an isSelect flag that starts
 * false and changes only through setSelect; being Serializable, a row can be put in a Bundle.
 */
package com.ixvera.healthymall.mall_lib.bean;

import java.io.Serializable;

/**
 * 足迹: aid is the footprint record, collect_id the goods that was viewed.
 */
public class FootprintBean implements Serializable {
    private String aid;
    private String collect_id;
    private String collect_img;
    private String collect_title;
    private String shop_price;
    /**
     * Not transient, so serialization carries this flag and a copied row keeps its ticked state.
     */
    private boolean isSelect = false;

    public String getAid() {
        return aid;
    }

    public String getCollect_id() {
        return collect_id;
    }

    public String getCollect_img() {
        return collect_img;
    }

    public String getCollect_title() {
        return collect_title;
    }

    public String getShop_price() {
        return shop_price;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
