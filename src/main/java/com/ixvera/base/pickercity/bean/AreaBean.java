/*
 * Leaf of the region tree; its id and name go into AddressInfo's district fields.
 */
package com.ixvera.base.pickercity.bean;

/**
 * 区/县
 */
public class AreaBean {
    public String id;
    public String name;
}
