/*
 * Holds the path constants for the mall module's server calls: categories, goods lists and
 * details, cart, orders, favorites, reviews, points exchange, flash sales and promotion lists. The
 * class holds only constants and defines no methods of its own. Several constants share a path
 * with other request classes. URL_GET_CONFIG is the same path MainActivity queries for the live
 * tab flag.
 */
package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

public class MallRequestApi extends BaseRequestApi {


    /**************************************商城模块-*************************************************/
    /**
     * 商品分类数据
     */
    public static final String URL_GET_CATEGORY_LIST = "/api/v1/5da6e49d7373a";
    /**
     * 获取商品列表
     */
    public static final String URL_GET_COMMODITY_LIST = "/api/v1/5db113922d297";
    /**
     * 获取商品列表(Akc)
     */
    public static final String URL_GET_COMMODITY_LIST_AKC = "/api/v1/663e1160029aa";
    /**
     * 获取活动列表(Akc)
     */
    public static final String URL_GET_ACTIVITY_LIST_AKC = "/api/v1/663e1b541d65e";
    /**
     * 商品详情
     */
    public static final String URL_GET_COMMODITY_DET = "/api/v1/5da6e7013ccbf";

    /**
     * 商品详情(Akc)
     */
    public static final String URL_GET_COMMODITY_DET_AKC = "/api/v1/663e14bc6e853";

    /**
     * 加入购物车
     */
    public static final String URL_ADD_CART = "/api/v1/5dd4e8de8c6c9";
    /**
     * 修改购物车数量
     */
    public static final String URL_EDIT_CART = "/api/v1/5fd09b784d8cc";

    /**
     * 获取购物车商品列表
     */
    public static final String URL_GET_LIST_CART = "/api/v1/5dd4fc3b61d33";
    /**
     * 商城主页初始化
     */
    public static final String URL_GET_BASE = "/api/v1/60e561cd51d26";
    /**
     * 设置选中的购物车
     */
    public static final String URL_set_goods_CART = "/api/v1/5ddb9be016ddc";
    /**
     * 删除购物车
     */
    public static final String URL_DEL_CART = "/api/v1/5dd4e9d8e946a";
    /**
     * 获取购物车订单编号
     */
    public static final String URL_GET_CART_ORDER_INFO = "/api/v1/5db1800146ded";

    /**
     * 获取订单编号
     */
    public static final String URL_GET_ONE_ORDER_INFO = "/api/v1/5db1769fb26fd";

    /**
     * 获取配置
     */
    public static final String URL_GET_CONFIG = "/api/v1/5f802beb5cb06";
    /**
     * 获取收藏列表
     */
    public static final String URL_COLLECTION_LIST = "/api/v1/5d89f2123b6be";
    /**
     * 设置商品收藏
     */
    public static final String URL_SET_COLLECTION = "/api/v1/5d89f462c9c21";
    /**
     * 取消商品收藏
     */
    public static final String URL_CANCEL_COLLECTION = "/api/v1/5d8a1c18cf048";


    /**
     * 我的足迹
     */
    public static final String URL_FOOT_PRINT = "/api/v1/5ff4289075e49";
    /**
     * 商品下单校验
     */
    public static final String URL_CHECK_GOODS_NUM = "/api/v1/5fa666e539208";
    /**
     * 订单评价
     */
    public static final String URL_ORDER_COMMENT = "/api/v2/5dd6325e6face";
    /**
     * 获取订单评价类型
     */
    public static final String URL_EVALUATE_TYPE = "/api/v1/613c759a387ab";
    /**
     * 商品评价
     */
    public static final String URL_USER_EVALUATE = "/api/v1/5def10d71d037";
    /**
     * 收藏商品
     */
    public static final String URL_ADD_COLLECT = "/api/v1/5fd039ba784f9";
    /**
     * 获取系统消息
     */
    public static final String URL_GET_SYSTEM_MSG_LIST = "/api/v1/5cc56966e9287";
    /**
     * 我的账户
     */
    public static final String URL_USER_MONEY = "/api/v1/5cc45274d6be9";

    /**
     * 积分兑换列表
     */
    public static final String URL_POST_INTEGRAL_LIST = "/api/v1/62baf35e5c2e9";
    /**
     * 积分兑换详情
     */
    public static final String URL_POST_INTEGRAL_DET = "/api/v1/62baf3ad8a8a0";
    /**
     * 抢购列表
     */
    public static final String URL_POST_SNAP_LIST = "/api/v1/629c4fb7ebc4d";
    /**
     * 抢购进行中列表
     */
    public static final String URL_POST_SNAP_UP_LIST = "/api/v1/62a5eafc33d97";

    /**
     * 推广列表
     */
    public static final String URL_POST_EXTENSION_LIST = "/api/v1/6301d3f2949a0";
    /**
     * 推广详情列表
     */
    public static final String URL_POST_EXTENSION_DETA_LIST = "/api/v1/6301d426c4ec1";


}
