/*
 * Read-only holder for one entry in a category's message list. It is Serializable, so it can be
 * put in a Bundle.
 */
package com.ixvera.healthymall.message.bean;

import java.io.Serializable;

/**
 * 消息列表项：is_read 为 1 时已读
 */
public class NoticeMessage implements Serializable {
    private int id;
    private String title;
    private String description;
    private String thumb;
    private String create_time;
    /**
     * Any value other than 1, including the default 0, counts as unread for the red dot.
     */
    private int is_read;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getIs_read() {
        return is_read;
    }
}
