/*
 * One favorited goods row whose display fields only have getters, while isSelect is a client-side
 * flag that starts false and changes only through setSelect.
 */
package com.ixvera.healthymall.mall_lib.bean;

/**
 * 收藏的商品: aid is the collection record, collect_id the goods it points at.
 */
public class CollectionListBean {
    private String aid;
    private String collect_id;
    private String collect_img;
    private String collect_title;
    private int collect_num;
    /**
     * Both prices are kept as strings exactly as received, so any formatting or arithmetic needs a
     * parse first.
     */
    private String shop_price;
    private String market_price;
    private int sales_sum;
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

    public int getCollect_num() {
        return collect_num;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
