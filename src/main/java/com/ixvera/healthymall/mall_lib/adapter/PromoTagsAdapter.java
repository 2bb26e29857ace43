/*
 * Binds promotion tags on the commodity detail page, one text chip per tag showing its name, and
 * picks one of two color and background pairs from the tag code.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.text.TextUtils;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PromoTagsAdapter extends CommonQuickAdapter<CommodityDetBeanAkc.PromoTag> {


    public PromoTagsAdapter() {
        super(R.layout.item_commodity_det_promo_tag);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityDetBeanAkc.PromoTag promoTag) {
        // tags with code "P-1" use the highlighted style
        String code = promoTag.getCode();
        // The isEmpty test guards against null before equals is called. A null or empty code, or
        // any code other than "P-1", gets color_B09770 text on the second tag shape.
        baseViewHolder.setText(R.id.tv_content, promoTag.getName())
                .setTextColorRes(R.id.tv_content, !TextUtils.isEmpty(code) && code.equals("P-1") ? R.color.white : R.color.color_B09770)
                .setBackgroundResource(R.id.tv_content, !TextUtils.isEmpty(code) && code.equals("P-1") ? R.drawable.shape_commodity_detail_tag_01 : R.drawable.shape_commodity_detail_tag_02);
    }
}
