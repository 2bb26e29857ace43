/*
 * Plain holder for one string value, accumulated_consumption_upgrade, read and written only
 * through its getter and setter.
 */
package com.ixvera.healthymall.distribution.bean;

public class Rebate {
    private String accumulated_consumption_upgrade;

    public String getAccumulated_consumption_upgrade() {
        return accumulated_consumption_upgrade;
    }

    public void setAccumulated_consumption_upgrade(String accumulated_consumption_upgrade) {
        this.accumulated_consumption_upgrade = accumulated_consumption_upgrade;
    }
}
