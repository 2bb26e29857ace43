/*
 * Gson-filled model of one product review with its optional images, video and merchant replies; it
 * has no setters, so outside code can only read the fields.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评价
 */
public class CommentListBean implements Serializable {
    private String user_nickname;
    private String head_img;
    private String create_time;
    private String content;
    private String key_name;
    private int is_anonymous;//1 匿名
    /**
     * The raw integer from JSON; no range is enforced here.
     */
    private int star;
    private String video;
    private List<String> thumb;
    /**
     * Each reply holds only its text; the list is null when the JSON omits it.
     */
    private List<Reply> replys;

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getKey_name() {
        return key_name;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public int getStar() {
        return star;
    }

    public String getVideo() {
        return video;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public List<Reply> getReplys() {
        return replys;
    }

    /**
     * 商家回复
     */
    public static class Reply implements Serializable {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
