/*
 * Shows commodities in either a grid or a list layout, registering view type 1 for
 * item_commodity_grid and type 2 for item_commodity_list. Overriding getDefItemViewType makes
 * every row follow the adapter's itemType instead of each bean's own type, so setItemType switches
 * the whole list at once.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityListAdapter extends BaseMultiItemQuickAdapter<CommodityListBean, BaseViewHolder> {
    private int itemType = 1;

    public CommodityListAdapter() {
        addItemType(1, R.layout.item_commodity_grid);
        addItemType(2, R.layout.item_commodity_list);
        // Taps on iv_addCar reach the adapter's child-click listener rather than its item-click
        // listener.
        addChildClickViewIds(R.id.iv_addCar);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBean commodityListBean) {
        // Both layouts must contain iv_image, tv_name, tv_number and tv_price, since this single
        // convert serves either type.
        ImageLoader.loadNetImage(getContext(), commodityListBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        baseViewHolder.setText(R.id.tv_name, commodityListBean.getName())
                .setText(R.id.tv_number, "月销" + StringUtils.getWanStr(commodityListBean.getSales_sum()))
                .setText(R.id.tv_price, commodityListBean.getShop_price());
    }

    public void setItemType(int type) {
        itemType = type;
        notifyDataSetChanged();
    }
}
