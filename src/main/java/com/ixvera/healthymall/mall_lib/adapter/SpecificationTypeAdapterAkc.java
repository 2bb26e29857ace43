/*
 * Shows each attribute value of one specification row as a pill whose text color and background
 * follow that attribute's own isSelect flag. The adapter keeps no selection state, so code that
 * changes isSelect must refresh the adapter for the pill to change.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;

/**
 * 供应商商品的一列规格值; the hosts handle the clicks and the selection.
 */
public class SpecificationTypeAdapterAkc extends CommonQuickAdapter<CommodityDetBeanAkc.Attribute> {
    /**
     * Every row inflates item_specification_value, and convert writes only to its tv_name view.
     */
    public SpecificationTypeAdapterAkc() {
        super(R.layout.item_specification_value);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityDetBeanAkc.Attribute attribute) {
        holder.setText(R.id.tv_name, attribute.getAttributeValue())
                .setTextColorRes(R.id.tv_name, attribute.isSelect() ? R.color.white : R.color.color_666666)
                .setBackgroundResource(R.id.tv_name, attribute.isSelect() ? R.drawable.bg_commodity_btn_999 : R.drawable.bg_f8f8f8_999);
    }
}
