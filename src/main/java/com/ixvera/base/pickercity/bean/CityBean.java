/*
 * Middle level of the tree; PickerUtil treats a null city list as having no areas.
 */
package com.ixvera.base.pickercity.bean;

import java.util.List;

/**
 * 市；city 是它下面的区/县列表。
 */
public class CityBean {
    public String id;
    public String name;
    public List<AreaBean> city;
}
