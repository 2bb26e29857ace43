/*
 * Holds three strings for a mic link-up (a play URL, a push value and a stream name), read and
 * written through plain getters and setters with no checks.
 */
package com.ixvera.healthymall.live_lib.bean;

public class ForLinkMicBean {

    private String playurl;
    private String push;
    private String stream;

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }
}
