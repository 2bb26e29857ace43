/*
 * Holds one carousel ad's image address and link target, read through getters.
 */
package com.ixvera.healthymall.live_lib.bean;

/**
 * 直播首页轮播广告
 */
public class AdsBean {
    private String thumb;
    private String href;

    public String getThumb() {
        return thumb;
    }

    public String getHref() {
        return href;
    }
}
