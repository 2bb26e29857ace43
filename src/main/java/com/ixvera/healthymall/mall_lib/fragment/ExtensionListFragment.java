/*
 * Reuses IntegralListFragment's paging, sorting and layout switching, and swaps in its own
 * adapter, list endpoint and detail route through the four overridden hooks.
 */
package com.ixvera.healthymall.mall_lib.fragment;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.MallRequestApi;
import com.ixvera.healthymall.mall_lib.adapter.ExCommodityListAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;

/**
 * 推广商品列表 (分页, 排序同 CommodityListFragment; 列表逻辑见 IntegralListFragment)
 */
public class ExtensionListFragment extends IntegralListFragment {

    @Override
    protected CommonQuickAdapter<CommodityListBean> newAdapter() {
        return new ExCommodityListAdapter();
    }

    @Override
    protected String detailPath() {
        return "/mall/ExtensionDetActivity";
    }

    @Override
    protected String listUrl() {
        return MallRequestApi.URL_POST_EXTENSION_LIST;
    }

    /**
     * The parent passes back the adapter that newAdapter created here, so the cast to
     * ExCommodityListAdapter holds.
     */
    @Override
    protected void setItemType(CommonQuickAdapter<CommodityListBean> adapter, int type) {
        ((ExCommodityListAdapter) adapter).setItemType(type);
    }
}
