/*
 * Holds the values of a delivery address form, which AddressPresenter.save turns field by field
 * into request parameters for both creating and editing an address. The three id fields are public
 * and read directly; the rest go through getters and setters.
 */
package com.ixvera.healthymall.address.bean;

/**
 * 新增/编辑收货地址提交的内容
 */
public class AddAddressBean {
    /**
     * Passed as the "address_id" parameter by both addAddress and editAddress, so the same object
     * works for either request.
     */
    private String address_id;
    private String name;
    /*1 先生 2 女士*/
    private int sex;
    private String mobile;
    private String province;
    private String city;
    private String district;
    /**
     * The ids are sent under the names provinceId, cityId and areaId next to the province, city
     * and district names, so each level has a name and an id that must describe the same place.
     */
    public String provinceId;
    public String cityId;
    public String areaId;
    private String address;
    /**
     * Sent as the "labelName" parameter; AddressTagListAdapter.getSelectTag returns "" when no tag
     * is chosen.
     */
    private String labelName;
    /*"1" 默认 "0" 非默认*/
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
