/*
 * Renders each CommodityTypeBean name in the tv_name of item_class_opentype_details, styled by its
 * select flag.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ClassDetailsOpenTypeAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    public ClassDetailsOpenTypeAdapter() {
        super(R.layout.item_class_opentype_details);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CommodityTypeBean commodityTypeBean) {
        // A selected bean gets white text on bg_commodity_btn_999, and an unselected one gets
        // color_666666 text on bg_f8f8f8_999. The flag is only read here, so a change shows after
        // a notify call.
        viewHolder.setText(R.id.tv_name, commodityTypeBean.getName())
                .setTextColorRes(R.id.tv_name, commodityTypeBean.isSelect() ? R.color.white : R.color.color_666666)
                .setBackgroundResource(R.id.tv_name, commodityTypeBean.isSelect() ? R.drawable.bg_commodity_btn_999 : R.drawable.bg_f8f8f8_999);
    }
}
