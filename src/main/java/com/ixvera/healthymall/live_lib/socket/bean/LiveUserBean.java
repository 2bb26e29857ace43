/*
 * Holds one live-room viewer with identity strings, three independent state flags and a play
 * address, using plain getters and setters.
 */
package com.ixvera.healthymall.live_lib.socket.bean;
/**
 * 直播间观众，也是连麦列表的一项（连麦中、邀请中、静音）
 */
public class LiveUserBean {
    private String id;
    private String nickname;
    private String headimgurl;
    /**
     * The three flags default to false and are set separately. Nothing here keeps them consistent
     * with each other.
     */
    private boolean isConnect;
    private boolean isMute;
    private boolean isInvite;
    /**
     * Named playUrl here but playurl in ConnectVideoBean, so values must be copied between the two
     * classes by hand.
     */
    private String playUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    /**
     * The setters drop the is prefix, so a bean-style introspector sees the properties as connect,
     * mute and invite.
     */
    public boolean isConnect() {
        return isConnect;
    }

    public void setConnect(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
