/*
 * Order line of goods id, quantity and sku id, set once in the constructor and exposed by no
 * getter.
 */
package com.ixvera.healthymall.mall_lib.bean;

/**
 * 下单商品（order_info.goods 的一项）
 */
public class GoodsBean {
    private String goods_id;
    private int num;
    private String sku_id;

    public GoodsBean(String goods_id, int num, String sku_id) {
        this.goods_id = goods_id;
        this.num = num;
        this.sku_id = sku_id;
    }
}
