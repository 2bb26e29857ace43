/*
 * Read-only holder for one supplier activity: id, name, delivery text, banner image list, brand
 * logo and start time, each exposed only through a getter.
 */
package com.ixvera.healthymall.mall_lib.bean;

import java.util.List;

/**
 * 供应商活动: content is the delivery text handed on to the activity's goods.
 */
public class ActivityListBeanAkc {
    private String id;
    private String name;
    private String content;
    private List<String> banner;
    private String brandLogoUrl;
    /** yyyy-MM-dd HH:mm:ss */
    private String startDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Stays null when the field was never set, so callers should check before iterating.
     */
    public List<String> getBanner() {
        return banner;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public String getStartDate() {
        return startDate;
    }
}
