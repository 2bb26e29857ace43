/*
 * Shows a list of image URLs, loading each string into the row's iv_image through ImageLoader.
 * Every row reports the same view type, held in itemType, which setItemType replaces before
 * refreshing the list.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.mall_lib.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AKCCommodityDetPicListAdapter extends CommonQuickAdapter<String> {

    private int itemType = 1;

    public AKCCommodityDetPicListAdapter() {
        super(R.layout.item_akc_commodity_det_pic_list);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageLoader.loadNetImage(getContext(), item, (ImageView) holder.getView(R.id.iv_image));
    }

    public void setItemType(int type) {
        itemType = type;
        // notifyDataSetChanged makes rows already on screen rebind under the new type instead of
        // keeping the old one.
        notifyDataSetChanged();
    }
}
