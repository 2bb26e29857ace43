/*
 * Holds one room product's display fields. Both prices stay as Strings from the server, so any
 * arithmetic or formatting needs parsing first.
 */
package com.ixvera.healthymall.live_lib.bean;

/**
 * 直播间商品
 */
public class LiveCommodityBean {
    private String id;//商品 id
    private String name;
    private String thumb;
    private String shop_price;
    private String market_price;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }
}
