package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 地址相关
 */
public class AddressRequestApi extends BaseRequestApi {

    //获取城市数据
    public static final String URL_CITY_DATA = "/api/v2/5e7d9c77cc5ff";

    //获取收货地址列表
    public static final String URL_ADDRESS_LIST   = "/api/v1/5cadcdd909c17";
    //新增收货地址
    public static final String URL_ADD_ADDRESS    = "/api/v1/5cadb304426d8";
    //更新收货地址
    public static final String URL_EDIT_ADDRESS   = "/api/v1/5cadcf462e1ad";
    //删除地址
    public static final String URL_DELETE_ADDRESS = "/api/v1/5cadd0d3a0c93";
    //设置默认地址
    public static final String URL_ADDRESS_DEFAULT = "/api/v1/5ff5902086b3a";
    //获取收货地址详情
    public static final String URL_ADDRESS_DETAIL = "/api/v1/5cadc769e4f16";
    //获取收货地址标签
    public static final String URL_ADDRESS_TAG = "/api/v1/5ff6859e3c4fd";
    //新增收货地址标签
    public static final String URL_ADDRESS_ADD_TAG = "/api/v1/60f63b81ea51d";
}
