/*
 * Read-only holder for one feedback record: its text, the platform reply and the creation time,
 * exposed only through getters.
 */
package com.ixvera.dome.settings.bean;

/**
 * 反馈记录
 */
public class FeedbackBean {
    private String content;
    private String reply;//平台回复，未回复为空
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getReply() {
        return reply;
    }

    public String getCreate_time() {
        return create_time;
    }
}
