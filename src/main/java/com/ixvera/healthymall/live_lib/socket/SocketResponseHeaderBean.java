/*
 * Envelope of one live-room socket message, holding retmsg and retcode as strings plus the list of
 * message bodies.
 */
package com.ixvera.healthymall.live_lib.socket;
import java.util.List;

/**
 * 直播间 socket 消息：{retmsg, retcode, msg:[消息体]}
 */
public class SocketResponseHeaderBean {
    private String retmsg;
    private String retcode;
    /**
     * One envelope can carry several bodies, so readers should walk the whole list. It is null
     * until setMsg is called.
     */
    private List<SocketResponseBodyBean> msg;

    public String getRetmsg() {
        return retmsg;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
