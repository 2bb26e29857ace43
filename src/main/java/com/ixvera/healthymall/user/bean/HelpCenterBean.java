/*
 * A help category name with its article list, where each article has an id and a title.
 */
package com.ixvera.healthymall.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 帮助中心的一个分类及其文章
 */
public class HelpCenterBean implements Serializable {
    private String name;
    private List<Articles> articles;

    public String getName() {
        return name;
    }

    public List<Articles> getArticles() {
        return articles;
    }

    /**
     * Must be Serializable like the outer class so that the article list serializes along with it.
     */
    public static class Articles implements Serializable {
        private String aid;
        private String title;

        public String getAid() {
            return aid;
        }

        public String getTitle() {
            return title;
        }
    }
}
