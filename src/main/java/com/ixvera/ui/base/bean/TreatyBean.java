/*
 * Carries an agreement's display name and its HTML body; either may be null.
 */
package com.ixvera.ui.base.bean;

/**
 * 协议/配置文本，content 为 HTML
 */
public class TreatyBean {
    private String name;
    private String content;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }
}
