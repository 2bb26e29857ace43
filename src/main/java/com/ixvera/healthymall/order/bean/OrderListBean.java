/*
 * Holds one row of the order list, which the after-sales list also uses as the class comment
 * states. It carries ids, status values, money strings, timing and refund text, plus the goods in
 * the order. Every field is read through getters, and the object is Serializable.
 */
package com.ixvera.healthymall.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表的一项；售后列表（退款/售后）也用它：此时 id 为售后单 id，refund_reason 不为空，status 为售后状态
 */
public class OrderListBean implements Serializable {
    private int id;
    private int refundId;//售后单 id，没有售后为 0
    private int status;
    private int stop_refund;//1 不能再申请售后
    private String order_sn;
    private String payable_money;
    private String real_money;
    private String create_time;
    private String cancel_time;//未付款自动取消的时间（秒）
    private String refund_reason;
    private String status_title;
    private String refund_type_title;
    /**
     * Each element is a GoodsItemBean, which is also Serializable, so the whole row can be
     * serialized.
     */
    private List<GoodsItemBean> goods;

    public int getId() {
        return id;
    }

    public int getRefundId() {
        return refundId;
    }

    public int getStatus() {
        return status;
    }

    public int getStop_refund() {
        return stop_refund;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getStatus_title() {
        return status_title;
    }

    public String getRefund_type_title() {
        return refund_type_title;
    }

    public List<GoodsItemBean> getGoods() {
        return goods;
    }
}
