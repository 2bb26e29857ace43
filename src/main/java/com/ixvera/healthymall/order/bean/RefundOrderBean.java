/*
 * Holds the detail of one after-sales request as received. It carries the service number, status
 * and type codes with their display titles, and the reason, text and pictures. It also holds the
 * receiver and shipping fields, the refund money and times, and the single goods item the request
 * concerns. Every field is read through getters only, and the class is Serializable so it can
 * travel in a Bundle.
 */
package com.ixvera.healthymall.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 售后单详情
 */
public class RefundOrderBean implements Serializable {
    private int id;
    private String server_no;//售后单号
    private String order_sn;
    private int status;//-2 已撤销，-1 驳回，0 待处理，1 待寄回，2 待退款，3 完成
    private String status_title;
    private String cancel_time;//撤销时间
    private String refund_reject;
    private int refund_type;//1 退款，2 退货退款，3 换货
    private String refund_type_title;
    private String refund_reason;
    private String refund_content;
    /**
     * refund_picture is a list, while refund_pictureStr is one comma-separated string of ids; they
     * are separate fields, and nothing in this class keeps them in step.
     */
    private List<String> refund_picture;
    private String refund_pictureStr;//图片 id，逗号分隔
    private String receiver_name;
    private String receiver_mobile;
    private String receiver_address;
    private String express_no;
    /**
     * Kept as a string as received, like the other money fields.
     */
    private String refund_money;
    private String pay_type;
    private String refund_time;
    private String create_time;
    /**
     * goods_id through goods_num describe one goods item, where an order carries a list of them.
     */
    private String goods_id;
    private String goods_thumb;
    private String goods_name;
    private String sku_name;
    private String goods_money;
    /**
     * An int count, while goods_money beside it is a string.
     */
    private int goods_num;

    public int getId() {
        return id;
    }

    public String getServer_no() {
        return server_no;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getRefund_reject() {
        return refund_reject;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public String getRefund_type_title() {
        return refund_type_title;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getRefund_content() {
        return refund_content;
    }

    public List<String> getRefund_picture() {
        return refund_picture;
    }

    public String getRefund_pictureStr() {
        return refund_pictureStr;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_mobile() {
        return receiver_mobile;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public int getGoods_num() {
        return goods_num;
    }
}
