/*
 * Top level of the list PickerUtil takes; a null city list means no cities.
 */
package com.ixvera.base.pickercity.bean;

import java.util.List;

/**
 * 省；city 是它下面的市列表。
 */
public class ProvinceBean {
    public String id;
    public String name;
    public List<CityBean> city;
}
