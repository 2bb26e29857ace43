/*
 * Holds the path constants for search: recommended keywords and the goods list. URL_SORT_GOODS has
 * the same path as MallRequestApi.URL_GET_COMMODITY_LIST.
 */
package com.ixvera.healthymall;

import com.ixvera.ui.base.app.BaseRequestApi;

public class SearchRequestApi extends BaseRequestApi {
    /**
     * 热门搜索
     */
    public static final String URL_KEYWORD_RECOMMEND = "/api/v1/5fceea0c36333";
    /**
     * 商品列表
     */
    public static final String URL_SORT_GOODS = "/api/v1/5db113922d297";

}
