/*
 * Renders each CommodityTypeBean name in the tv_name of item_class_details, with the same selected
 * and unselected styling as ClassDetailsOpenTypeAdapter.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClassDetailsTypeAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    public ClassDetailsTypeAdapter() {
        super(R.layout.item_class_details);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommodityTypeBean commodityTypeBean) {
        // Selection is read from the bean on each bind. Whoever flips isSelect must refresh the
        // adapter for the new colors and background to appear.
        viewHolder.setText(R.id.tv_name, commodityTypeBean.getName())
                .setTextColorRes(R.id.tv_name, commodityTypeBean.isSelect() ? R.color.white : R.color.color_666666)
                .setBackgroundResource(R.id.tv_name, commodityTypeBean.isSelect() ? R.drawable.bg_commodity_btn_999 : R.drawable.bg_f8f8f8_999);

    }
}
