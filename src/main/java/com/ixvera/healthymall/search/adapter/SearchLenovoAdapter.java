/*
 * Lists CommodityListBean entries in rows built from item_search_lenovo, showing each entry's name
 * in tv_name and nothing else.
 */
package com.ixvera.healthymall.search.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.ixvera.healthymall.search.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchLenovoAdapter extends CommonQuickAdapter<CommodityListBean> {

    public SearchLenovoAdapter() {
        super(R.layout.item_search_lenovo);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
