/*
 * Holds one team member as received. Every value, amounts and time included, is kept as a String
 * and exposed through getters only, so any formatting or arithmetic is left to the code that
 * displays it.
 */
package com.ixvera.healthymall.distribution.bean;

import java.io.Serializable;

/**
 * 我的团队成员：手机号、头像、等级图标、消费金额、给我的返利、注册时间
 */
public class TeamBean implements Serializable {
    private String mobile;
    private String head_img;
    private String user_level_icon;
    private String fmoney;
    private String fcommission;
    private String create_time;

    public String getMobile() {
        return mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getUser_level_icon() {
        return user_level_icon;
    }

    public String getFmoney() {
        return fmoney;
    }

    public String getFcommission() {
        return fcommission;
    }

    public String getCreate_time() {
        return create_time;
    }
}
