package com.ixvera.healthymall.mall_lib.bean;

/**
 * 秒杀商品列表
 */
public class SeckillCommodityListBean {
}
