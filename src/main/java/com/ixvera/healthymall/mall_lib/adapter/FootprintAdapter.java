/*
 * Binds one viewed commodity inside a footprint group: image, title, price, and a selection
 * checkbox that appears only in edit mode. The isEdit flag is set from outside, and rows redraw
 * with a new value only when the caller rebinds them, for example through notifyDataSetChanged.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.FootprintBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FootprintAdapter extends CommonQuickAdapter<FootprintBean> {

    private boolean isEdit = false;

    public FootprintAdapter() {
        super(R.layout.item_my_footprint_commodity);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FootprintBean listBean) {
        ImageLoader.loadNetImage(getContext(), listBean.getCollect_img(), R.mipmap.banner_default, (ImageView) baseViewHolder.getView(R.id.iv_image));
        baseViewHolder.setText(R.id.tv_name, listBean.getCollect_title())
                .setText(R.id.tv_price, listBean.getShop_price());
        // Both branches set iv_select visibility explicitly, so a recycled holder never keeps the
        // checkbox state of the item it showed before.
        if (isEdit) {
            baseViewHolder.setGone(R.id.iv_select, false)
                    .setImageResource(R.id.iv_select, listBean.isSelect() ?
                            R.mipmap.ic_footprint_checked : R.mipmap.icon_checkbox_normal);
        } else {
            baseViewHolder.setGone(R.id.iv_select, true);
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }
}
