/*
 * Binds collected commodities with image, title, collect count, prices and sales, plus a checkbox
 * that shows only in edit mode. isEdit is shared by every row. setEdit flips it, clears each
 * item's select flag and refreshes the list, so entering or leaving edit mode always starts with
 * nothing checked.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CollectionListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CollectionCommodityAdapter extends CommonQuickAdapter<CollectionListBean> {

    /**
     * Read in convert: while false, iv_select is gone on every row.
     */
    private boolean isEdit = false;

    public CollectionCommodityAdapter() {
        super(R.layout.item_collection_commodity_list);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CollectionListBean collectionListBean) {
        ImageLoader.loadNetImage(getContext(), collectionListBean.getCollect_img(), R.mipmap.banner_default, (ImageView) viewHolder.getView(R.id.iv_image));
        viewHolder.setText(R.id.tv_name, collectionListBean.getCollect_title())
                .setText(R.id.tv_collectionNum, StringUtils.getWanStr(collectionListBean.getCollect_num()) + "收藏")
                .setText(R.id.tv_price, collectionListBean.getShop_price())
                .setText(R.id.tv_originalPrice, "¥" + collectionListBean.getMarket_price())
                .setText(R.id.tv_number, "销量" + StringUtils.getWanStr(collectionListBean.getSales_sum()) + "件")
                .setImageResource(R.id.iv_select, collectionListBean.isSelect() ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal)
                .setGone(R.id.iv_select, !isEdit);
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the view's other paint flags, so repeating it on a
        // recycled view changes nothing.
        viewHolder.<TextView>getView(R.id.tv_originalPrice)
                .setPaintFlags(viewHolder.<TextView>getView(R.id.tv_originalPrice).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // The flags are cleared before notifyDataSetChanged, so the rebound rows show unchecked
        // boxes.
        for (CollectionListBean data : getData()) {
            data.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
