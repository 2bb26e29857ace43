package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * des:  公共请求
 */
public class AppRequestApi extends BaseRequestApi {

    //获取轮播图
    public static final String URL_GET_ADS            = "/api/v1/5c94aa1a043e7";
    // 首页
    public static final String URL_HOME_INDEX = "/api/v1/5fc0cbfc71f70";
    // 首页底部
    public static final String URL_HOME_BOTTOM = "/api/v1/5fc0cc36bbf08";
    // 地图列表，与探索商品为同一接口
    public static final String URL_INDEX_MAP_LIST = "/api/v1/613c03a59b6e5";
    // 文章大字报 列表
    public static final String URL_GET_COLUMN_ARTICLE_LIST = "/api/v1/5d648c8d37977";

    // 文章栏目
    public static final String URL_GET_ARTICLE_COLUMN = "/api/v1/5f4a1ca007cd7";

    // 文章大字报 详情
    public static final String URL_GET_ARTICLE_DETAIL = "/api/v1/5d64a46459991";

    //获得未读消息、通知、系统消息
    public static final String URL_ORDERNUM = "/api/v1/5e4a028c4dcc4";

    //获取商城底部菜单数量
    public static final String URL_GET_CART_NUM = "/api/v1/60dc458e5feef";

    //探索商品
    public static final String URL_GET_COMMODITY_LIST = "/api/v1/613c03a59b6e5";

    //用户绑定资讯商品
    public static final String URL_ARTICLE_BINDGOODS = "/api/v1/61c2e6fbf06f0";

    // 提交打卡
    public static final String URL_SUBMIT_PUNCH_THE_CLOCK = "/api/v1/6303428ee5aa3";

    // 获得打卡任务
    public static final String URL_PUNCH_THE_CLOCK = "/api/v1/6303425d2e5f7";

    // 获得系统未读消息
    public static final String URL_GET_SYSTEM_MSG_NOREAD = "/api/v1/618a29f69036d";

    // 与获取商城底部菜单数量为同一接口
    public static final String URL_POST_ZX = "/api/v1/60dc458e5feef";
}
