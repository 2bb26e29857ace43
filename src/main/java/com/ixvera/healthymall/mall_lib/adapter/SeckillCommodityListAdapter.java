/*
 * Supplies seckill commodity rows inflated from item_seckill_commodity_list. convert writes no
 * bean values into the row, so every row shows the layout as inflated.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.SeckillCommodityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SeckillCommodityListAdapter extends CommonQuickAdapter<SeckillCommodityListBean> {

    public SeckillCommodityListAdapter() {
        super(R.layout.item_seckill_commodity_list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SeckillCommodityListBean seckillCommodityListBean) {

    }

}
