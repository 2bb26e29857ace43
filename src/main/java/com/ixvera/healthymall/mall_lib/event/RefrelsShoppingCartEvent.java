package com.ixvera.healthymall.mall_lib.event;

/**
 * @Description: 刷新购物车
 */
public class RefrelsShoppingCartEvent {
}
