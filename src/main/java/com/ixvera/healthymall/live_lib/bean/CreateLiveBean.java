/*
 * Carries a live room's details as the server returns them, with getters only and no setters.
 * Being Serializable, it can be placed in an Intent or Bundle and passed between screens. The id
 * is also what SocketManager receives as its room number.
 */
package com.ixvera.healthymall.live_lib.bean;

import java.io.Serializable;

/**
 * 直播间：创建直播的返回，也是观众进入直播间时取到的直播间信息
 */
public class CreateLiveBean implements Serializable {
    private String id;//直播间 id（socket 的房间号）
    private String user_id;//主播 id
    private String user_nickname;
    private String head_img;
    private String title;
    private String push_url;//主播推流地址
    private String play_url;//观众播放地址
    private String socket_url;//聊天 socket 地址
    private int users;//在线观众数

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getTitle() {
        return title;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public int getUsers() {
        return users;
    }
}
