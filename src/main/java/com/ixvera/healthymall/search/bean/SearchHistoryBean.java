package com.ixvera.healthymall.search.bean;

/**
 * 搜索历史 / 搜索发现: one keyword; showDel shows its delete icon (toggled by a long press).
 */
public class SearchHistoryBean {
    private String content;
    private boolean showDel;

    public SearchHistoryBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowDel() {
        return showDel;
    }

    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
    }
}
