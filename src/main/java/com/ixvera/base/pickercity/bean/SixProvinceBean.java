/*
 * Recursive tree node with getters only. Every level has the same shape, so the data sets the
 * depth, and a leaf has null or empty children.
 */
package com.ixvera.base.pickercity.bean;

import java.util.List;

/**
 * 省市区数据（value = 编码，label = 名称，children = 下一级）。
 */
public class SixProvinceBean {
    private String value;
    private String label;
    private List<SixProvinceBean> children;

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<SixProvinceBean> getChildren() {
        return children;
    }
}
