/*
 * Maps the order detail response onto fields: order identity and status, timing strings, money
 * amounts as strings, a nested OrderInfo with receiver and freight data, and the list of goods. It
 * and its nested types implement Serializable so the whole object can be put into an Intent or
 * Bundle. Java serialization needs every non-transient field's type to be serializable, so
 * OrderInfo and GoodsItemBean implement it too. Every field has only a getter.
 */
package com.ixvera.healthymall.order.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsBean implements Serializable {
    private String order_sn;
    private int status;
    private int aid;//收货地址 id
    private int is_akc;
    private String cancel_time;//未付款自动取消的时间（秒）
    private String create_time;
    private String order_receive_time;//自动确认收货的时间（秒或 yyyy-MM-dd HH:mm:ss）
    /**
     * order_money, payable_money, real_money and reduce_money are separate strings from the
     * response; none is computed from the others here.
     */
    private String order_money;
    private String payable_money;
    private String real_money;
    private String reduce_money;
    private String pay_type;
    private String pay_time;
    /**
     * Remains null unless the response fills it, so check it before reading receiver details.
     */
    private OrderInfo order_info;
    /**
     * Uses the same GoodsItemBean as the order list, so goods from either source have the same
     * shape.
     */
    private List<GoodsItemBean> order_goods_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public int getStatus() {
        return status;
    }

    public int getAid() {
        return aid;
    }

    public int getIs_akc() {
        return is_akc;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_receive_time() {
        return order_receive_time;
    }

    public String getOrder_money() {
        return order_money;
    }

    public String getPayable_money() {
        return payable_money;
    }

    public String getReal_money() {
        return real_money;
    }

    public String getReduce_money() {
        return reduce_money;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public OrderInfo getOrder_info() {
        return order_info;
    }

    public List<GoodsItemBean> getOrder_goods_list() {
        return order_goods_list;
    }

    /**
     * 收货信息、运费、备注与商家留言
     */
    public static class OrderInfo implements Serializable {
        private String express_price;
        private String remark;
        private String business_message;
        private String label_name;
        private String receiver_name;
        private String sexStr;
        private String receiver_mobile;
        /**
         * The address arrives in four parts (province, city, district and receiver_address), and
         * no combined form is stored.
         */
        private String province;
        private String city;
        private String district;
        private String receiver_address;

        public String getExpress_price() {
            return express_price;
        }

        public String getRemark() {
            return remark;
        }

        public String getBusiness_message() {
            return business_message;
        }

        public String getLabel_name() {
            return label_name;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public String getSexStr() {
            return sexStr;
        }

        public String getReceiver_mobile() {
            return receiver_mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getReceiver_address() {
            return receiver_address;
        }
    }
}
