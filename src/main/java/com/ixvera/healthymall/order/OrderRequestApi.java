package com.ixvera.healthymall.order;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 描述:订单模块所有的接口
 */
public class OrderRequestApi extends BaseRequestApi {
    /**
     * 订单列表
     */
    public static final String URL_ORDER_LIST = "/api/v1/5dd519b898b4a";

    /**
     * 退款售后列表
     */
    public static final String URL_ORDER_POST_SALE_LIST = "/api/v1/5f72db26e6259";
    /**
     * 催单
     */
    public static final String URL_ORDER_REMIND = "/api/v1/5dd631e6d9ea8";

    /**
     * 售后服务
     */
    public static final String URL_ORDER_POSTSALE = "/api/v1/6120a049e6d61";

    /**
     * 退款/售后变更
     */
    public final static String URL_ORDER_REFUND_CHANGE = "/api/v1/6100b59feaaa4";

    /**
     * 申请退款售后服务删除
     */
    public final static String URL_ORDER_SERVICE_DEL = "/api/v1/60cd8aacc535d";

    /**
     * 订单详情
     */
    public static final String URL_ORDER_DETAILS = "/api/v1/5d88ab98cbb1f";

    /**
     * 物流信息
     */
    public static final String URL_ORDER_EXPRESS_TRENDS = "/api/v1/5dd890cc4f3c6";

    /**
     * 物流公司
     */
    public static final String URL_EXPRESS_COMPANY = "/api/v1/5ec6549885e21";

    /**
     * 取消订单理由
     */
    public static final String URL_ORDER_CANCEL_REASON = "/api/v1/5ff677038962c";

    /**
     * 订单取消
     */
    public static final String URL_ORDER_CANCEL = "/api/v1/5ddcb385e1ccd";

    /**
     * 订单删除
     */
    public static final String URL_ORDER_DEL = "/api/v1/5dd6330bae65c";

    /**
     * 提交评论
     */
    public static final String URL_ORDER_COMMENT = "/api/v1/5dd6325e6face";

    /**
     * 确认收货
     */
    public static final String URL_RECEIVE_ORDER = "/api/v1/5dd63212b1c1b";

    /**
     * 申请售后
     */
    public static final String URL_ORDER_REFUND_APPLY = "/api/v1/5dd632ac90043";


    /**
     * 退款售后详情
     */
    public static final String URL_ORDER_REFUND_DETAIL = "/api/v1/5ec4ea8cd41bd";

    /**
     * 退货填写物流
     */
    public static final String URL_REFUND_EXPRESS = "/api/v1/5ec6539b3aa45";

    /**
     * 撤销申请
     */
    public static final String URL_ORDER_REFUND_REVOKE = "/api/v1/5ec7395785d31";

    /**
     * 获取评价类型
     */
    public static final String URL_EVALUATE_TYPE = "/api/v1/613c759a387ab";

    /**
     * 用户评价
     */
    public static final String URL_USER_EVALUATE = "/api/v1/613c74bb2147b";

    /**
     * 商品列表
     */
    public static final String URL_GET_COMMODITY_LIST = "/api/v1/613c03a59b6e5";

    /**
     * 获取支付宝支付信息
     */
    public static final String URL_GET_ALI_PAY_STR = "/api/v1/6181f9dc50e9e";

    /**
     * 获取微信支付信息
     */
    public static final String URL_GET_WX_PAY_STR = "/api/v1/6181f97d146a5";

    /**
     * 获取配置
     */
    public static final String URL_GET_CONFIG="/api/v1/5f802beb5cb06";


    /**
     * 余额支付
     */
    public static final String URL_BALANCEPAY="/api/v1/616e1e869c92f";
}
