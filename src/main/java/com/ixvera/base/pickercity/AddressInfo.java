/*
 * Plain result holder filled by PickerUtil's confirm callback. Its public fields stay null until
 * they are set.
 */
package com.ixvera.base.pickercity;

/**
 * 选中的省市区（名称和编号）。
 */
public class AddressInfo {
    public String proviceName;
    public String province_id;
    public String cityName;
    public String city_id;
    public String districtName;
    public String district_id;
}
