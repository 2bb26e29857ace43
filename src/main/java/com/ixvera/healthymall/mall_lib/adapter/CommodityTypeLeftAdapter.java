/*
 * Left-hand category list: each row shows the name. A selected bean gets theme_color text with the
 * v_line marker shown, and an unselected one gets color_666666 text with no marker.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityTypeLeftAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    public CommodityTypeLeftAdapter() {
        super(R.layout.item_commodity_type_left);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityTypeBean typeBean) {
        // setVisible(false) makes v_line invisible rather than gone, so it keeps its space and the
        // text does not shift between states.
        baseViewHolder.setVisible(R.id.v_line, typeBean.isSelect())
                .setTextColorRes(R.id.tv_name, typeBean.isSelect() ? R.color.theme_color : R.color.color_666666)
                .setText(R.id.tv_name, typeBean.getName());
    }
}
