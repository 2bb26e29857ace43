/*
 * Read-only holder for one message category. It is Serializable, so it can be put in a Bundle.
 */
package com.ixvera.healthymall.message.bean;

import java.io.Serializable;

/**
 * 系统消息分类：id 即 msgtype，no_read 为该分类未读数，title/create_time 为最新一条
 */
public class MsgTypeBean implements Serializable {
    private int id;
    private String name;
    private String thumb;
    /**
     * Drives the badge in MsgTypeAdapter, and in SysMsgFragment it decides whether a mark-read
     * request is sent.
     */
    private int no_read;
    private String title;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public int getNo_read() {
        return no_read;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }
}
