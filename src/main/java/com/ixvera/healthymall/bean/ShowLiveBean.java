/*
 * Holds one integer, web_live_status, behind a plain getter and setter.
 */
package com.ixvera.healthymall.bean;

public class ShowLiveBean {
    private int web_live_status;

    public int getWeb_live_status() {
        return web_live_status;
    }

    public void setWeb_live_status(int web_live_status) {
        this.web_live_status = web_live_status;
    }
}
