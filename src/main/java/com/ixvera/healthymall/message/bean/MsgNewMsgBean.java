/*
 * Read-only holder for one announcement's detail. It is Serializable, so it can be put in a
 * Bundle.
 */
package com.ixvera.healthymall.message.bean;

import java.io.Serializable;

/**
 * 通知公告详情：content 为显示在文本里的 HTML，body 为 WebView 加载的 HTML
 */
public class MsgNewMsgBean implements Serializable {
    private int id;
    private String title;
    private String create_time;
    private String content;
    private String body;
    private String thumb;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getBody() {
        return body;
    }

    public String getThumb() {
        return thumb;
    }
}
