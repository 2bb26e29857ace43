/*
 * Read-only holder for one order message: order number, thumbnail, title, creation time, content
 * and sender, each kept as a plain string.
 */
package com.ixvera.healthymall.mall_lib.bean;

/**
 * 订单消息
 */
public class OrderMsgListBean {
    private String order_sn;
    private String thumb;
    private String title;
    private String create_time;
    private String content;
    private String from;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }
}
