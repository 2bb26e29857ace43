/*
 * Holds one delivery address as returned by the address list and detail requests. Besides the
 * server fields it carries isSelected, which lives only on the device and marks the row picked in
 * a list.
 */
package com.ixvera.healthymall.address.bean;

import java.io.Serializable;

/**
 * 收货地址（列表、详情，结算时随 order_info 提交）
 */
public class AddressListBean implements Serializable {
    /**
     * An int here, while getAddressDetail, deleteAddress and setDefaultAddress take a String id,
     * so the value has to be turned into text before it is passed to them.
     */
    private int address_id;
    private String name;
    private String mobile;
    /*1 先生 2 女士*/
    public int sex;
    private String province;
    private String city;
    private String district;
    /**
     * Snake_case here, while the submitted form names these ids provinceId, cityId and areaId.
     */
    public String province_id;
    public String city_id;
    public String district_id;
    private String address;
    /*标签*/
    public String label_name;
    /*"1" 默认地址*/
    private String is_default;
    /*列表中是否选中（本地）*/
    public boolean isSelected;

    public int getAddress_id() {
        return address_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
