/*
 * Describes one anchor. The nested Room is present only while a broadcast is running, as the class
 * note states. A local selection flag is toggled by the playback tag list. All server fields are
 * read-only through getters.
 */
package com.ixvera.healthymall.live_lib.bean;

/**
 * 主播（直播首页列表、回放页的主播标签）；room 为 null 表示主播休息中
 */
public class LiveListBean {
    private int user_id;
    private String thumb;
    private String head_img;
    private String title;
    private String description;
    private String user_nickname;
    private Room room;
    /**
     * Client-side state set by LivePlaybackActivity.select. It starts false, and being transient
     * it is skipped by Java serialization and by Gson's default settings.
     */
    private transient boolean isSelect;

    /**
     * user_id is an int here, while LivePlayBackBean and CreateLiveBean keep it as a String.
     */
    public int getUser_id() {
        return user_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public Room getRoom() {
        return room;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * 正在进行的直播
     */
    public static class Room {
        private String id;
        private int users;//在线观众数

        public String getId() {
            return id;
        }

        public int getUsers() {
            return users;
        }
    }
}
