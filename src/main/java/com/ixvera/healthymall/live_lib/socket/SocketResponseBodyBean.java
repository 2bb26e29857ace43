/*
 * Plain data holder for one message body of a live-room socket message, the element type of the
 * msg list in SocketResponseHeaderBean. It does no parsing or checking of its own: each field is
 * written only by its setter and read back unchanged by its getter. One flat class carries the
 * fields of every message kind, from sender and target-user fields to stream addresses, one
 * product's details and two lists of ConnectVideoBean. A given message fills only some of them,
 * and an unset field reads as null.
 */
package com.ixvera.healthymall.live_lib.socket;
import com.ixvera.healthymall.live_lib.socket.bean.ConnectVideoBean;

import java.util.List;

/**
 * 直播间 socket 消息体：_method_ 与 action 区分消息种类（见 SendMessageUtils）
 */
public class SocketResponseBodyBean {
    /**
     * Compared as text, together with action, to tell message kinds apart. It stays null unless
     * set, so put the constant on the left of equals when matching it.
     */
    private String _method_;
    private String action;
    private String ct;
    private String msgtype;
    private String uid;
    private String uname;
    private String uhead;
    /**
     * touid through touavatar describe a second user, apart from the uid, uname and uhead fields.
     * toname and touname are two independent fields, and nothing here copies one into the other.
     */
    private String touid;
    private String toname;
    private String touname;
    private String touavatar;
    private String type;
    /**
     * isMute, level, heart and status are Strings, not booleans or numbers. Callers must compare
     * or parse their text, and parsing a null or non-numeric value throws NumberFormatException.
     */
    private String isMute;
    private String level;
    private String heart;
    private String status;
    private String roomnum;
    /**
     * Kept exactly as given; nothing in this class checks that either address is well formed.
     */
    private String playurl;
    private String pushurl;
    /**
     * goods_id through market_price describe one product. Both prices are Strings, so any
     * arithmetic or comparison on them needs parsing first.
     */
    private String goods_id;
    private String goods_name;
    private String thumb;
    private String href;
    private String shop_price;
    private String market_price;
    /**
     * lmAry and playitems share the element type ConnectVideoBean. Their getters return the stored
     * list itself, so changes made through a returned list show up in this bean.
     */
    private List<ConnectVideoBean> lmAry;
    private List<ConnectVideoBean> playitems;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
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

    public String getUhead() {
        return uhead;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public String getTouid() {
        return touid;
    }

    public void setTouid(String touid) {
        this.touid = touid;
    }

    public String getToname() {
        return toname;
    }

    public void setToname(String toname) {
        this.toname = toname;
    }

    public String getTouname() {
        return touname;
    }

    public void setTouname(String touname) {
        this.touname = touname;
    }

    public String getTouavatar() {
        return touavatar;
    }

    public void setTouavatar(String touavatar) {
        this.touavatar = touavatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsMute() {
        return isMute;
    }

    public void setIsMute(String isMute) {
        this.isMute = isMute;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHeart() {
        return heart;
    }

    public void setHeart(String heart) {
        this.heart = heart;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getPlayurl() {
        return playurl;
    }

    public void setPlayurl(String playurl) {
        this.playurl = playurl;
    }

    public String getPushurl() {
        return pushurl;
    }

    public void setPushurl(String pushurl) {
        this.pushurl = pushurl;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public List<ConnectVideoBean> getLmAry() {
        return lmAry;
    }

    public void setLmAry(List<ConnectVideoBean> lmAry) {
        this.lmAry = lmAry;
    }

    public List<ConnectVideoBean> getPlayitems() {
        return playitems;
    }

    public void setPlayitems(List<ConnectVideoBean> playitems) {
        this.playitems = playitems;
    }
}
