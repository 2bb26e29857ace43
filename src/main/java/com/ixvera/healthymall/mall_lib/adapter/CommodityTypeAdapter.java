/*
 * Shows category tabs, each with a name and an underline image that is visible only when the bean
 * is selected. The ColorEnum passed at construction picks the underline drawable, black or green,
 * for every row.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityTypeAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    private ColorEnum colorEnum;

    public CommodityTypeAdapter(ColorEnum colorEnum) {
        super(R.layout.item_commodity_type);
        this.colorEnum = colorEnum;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityTypeBean typeBean) {
        // A null colorEnum skips both branches and leaves the layout's own underline image.
        if (colorEnum == ColorEnum.BLACK) {
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                    .setImageResource(R.id.iv_line, R.mipmap.ic_type_line_black);
        } else if (colorEnum == ColorEnum.GREEN) {
            baseViewHolder.setTextColor(R.id.tv_name, Color.parseColor("#1DC070"))
                    .setImageResource(R.id.iv_line, R.mipmap.ic_type_line_green);
        }
        // This runs after the colorEnum branch, so isSelect sets the final text color: theme_color
        // when selected and color_333333 otherwise.
        baseViewHolder.setText(R.id.tv_name, typeBean.getName())
                .setTextColorRes(R.id.tv_name, typeBean.isSelect() ? R.color.theme_color : R.color.color_333333)
                .setVisible(R.id.iv_line, typeBean.isSelect());
    }

    public enum ColorEnum {
        BLACK, GREEN
    }
}
