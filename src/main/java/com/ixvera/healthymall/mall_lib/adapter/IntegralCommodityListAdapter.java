/*
 * Binds points-mall commodity cards with a thumbnail, a "月销" sales label, the price, a commission
 * row, and a row showing the given score with the "积分" suffix. One view type, switchable through
 * setItemType, is used for every position.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IntegralCommodityListAdapter extends CommonQuickAdapter<CommodityListBean> {

    private int itemType = 1;

    public IntegralCommodityListAdapter() {
        super(R.layout.item_integral_commodity);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBean commodityListBean) {
        ImageLoader.loadNetImage(getContext(), commodityListBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        // The commission row is hidden when the commission parses to 0 or less. ll_earn is hidden
        // only when give_score is non-empty and parses to 0 or less. An empty give_score leaves
        // the row visible showing just the suffix, while "5" shows "5积分".
        baseViewHolder.setText(R.id.tv_number, "月销" + StringUtils.getWanStr(commodityListBean.getSales_sum()))
                .setText(R.id.tv_price, commodityListBean.getShop_price())
                .setText(R.id.tv_return, commodityListBean.getCommission())
                .setGone(R.id.ll_return, StringUtils.toDouble(commodityListBean.getCommission()) <= 0)
                .setText(R.id.tv_earn, commodityListBean.getGive_score()+"积分")
                .setGone(R.id.ll_earn, !TextUtils.isEmpty(commodityListBean.getGive_score())
                        && StringUtils.toDouble(commodityListBean.getGive_score()) <= 0);
        // The name is queued with post, so setAdaptiveText runs after this bind has returned.
        baseViewHolder.getView(R.id.tv_name).post(new Runnable() {
            @Override
            public void run() {
                ((SDAdaptiveTextView) baseViewHolder.getView(R.id.tv_name)).setAdaptiveText(commodityListBean.getName());
            }
        });
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        notifyDataSetChanged();
    }

}
