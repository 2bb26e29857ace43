/*
 * Serializable data for one health-information list entry: an id, name and title, two image
 * addresses, a click count and a nested Video with a path and a duration. Only click_count has a
 * setter, so a caller can change the shown count on the object in place.
 */
package com.ixvera.healthymall.home.bean;

import java.io.Serializable;

/**
 * 健康资讯列表项
 */
public class HealthInformationBean implements Serializable {
    private int id;
    private String name;
    private String title;
    private String img_url;
    private String thumb_img;
    private int click_count;
    /**
     * Despite the _url suffix, this holds a Video object with its own path and duration, not a
     * plain address string.
     */
    private Video video_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getThumb_img() {
        return thumb_img;
    }

    public int getClick_count() {
        return click_count;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public Video getVideo_url() {
        return video_url;
    }

    public static class Video implements Serializable {
        private String path;
        /**
         * 时长，秒
         */
        private int duration;

        public String getPath() {
            return path;
        }

        public int getDuration() {
            return duration;
        }
    }
}
