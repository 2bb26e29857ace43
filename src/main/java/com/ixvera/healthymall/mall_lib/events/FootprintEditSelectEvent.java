package com.ixvera.healthymall.mall_lib.events;

/**
 * @Description: 浏览历史、商品收藏 编辑是否全选
 */
public class FootprintEditSelectEvent {
}
