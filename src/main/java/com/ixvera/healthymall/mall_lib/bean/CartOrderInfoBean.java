/*
 * Checkout info: the shipping fee as server text plus the delivery address, the only field with a
 * setter, so a newly picked address can replace it.
 */
package com.ixvera.healthymall.mall_lib.bean;

import com.ixvera.healthymall.address.bean.AddressListBean;

/**
 * 结算信息：运费与收货地址
 */
public class CartOrderInfoBean {
    private String express_price;
    private AddressListBean address;

    public String getExpress_price() {
        return express_price;
    }

    public AddressListBean getAddress() {
        return address;
    }

    public void setAddress(AddressListBean address) {
        this.address = address;
    }
}
