/*
 * Describes one recorded broadcast: its title, intro, cover, video address and view count. It is
 * read through getters only, and being Serializable it can be placed in an Intent or Bundle.
 */
package com.ixvera.healthymall.live_lib.bean;

import java.io.Serializable;

/**
 * 直播回放
 */
public class LivePlayBackBean implements Serializable {
    private String id;
    private String user_id;
    private String title;
    private String intro;
    private String thumb;
    private int users;//观看数
    private String video_url;

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public int getUsers() {
        return users;
    }

    public String getVideo_url() {
        return video_url;
    }
}
