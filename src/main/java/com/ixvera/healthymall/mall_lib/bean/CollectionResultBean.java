/*
 * Carries one int, is_collection, through a plain getter and setter; it stays 0 until set.
 */
package com.ixvera.healthymall.mall_lib.bean;

public class CollectionResultBean {
    private int is_collection;

    public int getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(int is_collection) {
        this.is_collection = is_collection;
    }
}
