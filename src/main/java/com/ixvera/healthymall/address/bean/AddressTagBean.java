/*
 * Plain holder of a tag name and its selection flag, both set directly by AddressTagListAdapter.
 */
package com.ixvera.healthymall.address.bean;

/**
 * 地址标签；名称为空的一项是列表末尾的"添加"按钮
 */
public class AddressTagBean {
    public String name;
    public boolean isSelected;

    public AddressTagBean() {
    }
}
