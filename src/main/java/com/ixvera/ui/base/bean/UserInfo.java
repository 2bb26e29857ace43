/*
 * Holds the signed-in user's profile as stored by AccountManger, which serialises it to JSON and
 * reads id and user_nickname straight from the public fields.
 */
package com.ixvera.ui.base.bean;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfo implements Serializable {
    /**
     * These five fields are public and are read directly without getters; the rest are private and
     * reached through accessors.
     */
    public String id;
    public String head_img;
    public String user_nickname;
    public String mobile;
    public int sex;//1 男 2 女
    private String birthday;
    private String user_name;
    private String invite_code;
    private String user_level_icon;
    private String equity;
    private int score;
    private int user_level;
    private int live_permission;//1 可直播
    /**
     * The two money values are strings, and they are the only fields with setters; after changing
     * them, call AccountManger.saveUserInfo, or the change is lost on restart.
     */
    private String user_money;
    private String freeze_money;

    public String getId() {
        return id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getUser_level_icon() {
        return user_level_icon;
    }

    public String getEquity() {
        return equity;
    }

    public int getScore() {
        return score;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getLive_permission() {
        return live_permission;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getFreeze_money() {
        return freeze_money;
    }

    public void setFreeze_money(String freeze_money) {
        this.freeze_money = freeze_money;
    }
}
