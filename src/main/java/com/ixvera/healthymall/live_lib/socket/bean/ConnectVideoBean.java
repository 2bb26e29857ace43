/*
 * Holds one co-streaming (连麦) user as listed in lmAry or playitems: id, name, avatar and a play
 * address, each a String with plain accessors.
 */
package com.ixvera.healthymall.live_lib.socket.bean;
/**
 * 连麦用户（lmAry、playitems 的一项）
 */
public class ConnectVideoBean {
    private String uhead;
    private String uid;
    private String uname;
    /**
     * This user's own stream, separate from the room-level playurl on the message body.
     */
    private String playurl;

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }
}
