/*
 * Holds one health article's detail as received; id and click_count are ints, and video_url is not
 * text but the Video type nested in HealthInformationBean.
 */
package com.ixvera.healthymall.healthinfo.bean;

import com.ixvera.healthymall.home.bean.HealthInformationBean;

import java.io.Serializable;

/**
 * 健康资讯详情
 */
public class HealthInfoDetbean implements Serializable {
    private int id;
    private String title;
    private int click_count;
    private String add_time;
    private HealthInformationBean.Video video_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getClick_count() {
        return click_count;
    }

    public String getAdd_time() {
        return add_time;
    }

    public HealthInformationBean.Video getVideo_url() {
        return video_url;
    }
}
