/*
 * Binds home-page commodity cards: thumbnail, a "月销" sales label, price, and optional discount and
 * score rows whose visibility depends on the promotion flag. The same view type is reported for
 * every position, and setItemType switches it and rebinds the whole list.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeCommodityListAdapter extends CommonQuickAdapter<CommodityListBean> {

    private int itemType = 1;

    public HomeCommodityListAdapter() {
        super(R.layout.item_home_commodity);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBean commodityListBean) {
        ImageLoader.loadNetImage(getContext(), commodityListBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        // ll_return is hidden when is_promotion is 0 or the discount parses to 0 or less, so a
        // promoted item with discount "0" still shows no discount row. ll_earn follows the same
        // rule using the score.
        baseViewHolder.setText(R.id.tv_number,"月销" + StringUtils.getWanStr(commodityListBean.getSales_sum()))
                .setText(R.id.tv_price, commodityListBean.getShop_price())
                .setText(R.id.tv_return,commodityListBean.getDiscounts())
                .setGone(R.id.ll_return, commodityListBean.getIs_promotion() == 0
                        || StringUtils.toDouble(commodityListBean.getDiscounts()) <= 0)
                .setText(R.id.tv_earn, commodityListBean.getScore())
                .setGone(R.id.ll_earn, commodityListBean.getIs_promotion() == 0
                        || StringUtils.toDouble(commodityListBean.getScore()) <= 0);
        // The name is set through post, so setAdaptiveText runs after this bind returns rather
        // than inline.
        baseViewHolder.getView(R.id.tv_name).post(new Runnable() {
            @Override
            public void run() {
                ((SDAdaptiveTextView)baseViewHolder.getView(R.id.tv_name)).setAdaptiveText(commodityListBean.getName());
            }
        });
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        notifyDataSetChanged();
    }

}
