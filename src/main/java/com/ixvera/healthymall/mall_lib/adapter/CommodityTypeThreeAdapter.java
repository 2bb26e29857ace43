/*
 * Renders the child categories inside CommodityTypeRightAdapter's grid. Each cell shows a name and
 * a thumbnail loaded by ImageLoader, with R.mipmap.banner_default passed as its extra resource
 * argument.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommodityTypeThreeAdapter extends CommonQuickAdapter<CommodityTypeBean> {
    public CommodityTypeThreeAdapter() {
        super(R.layout.item_commodity_type_three);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityTypeBean typeBean) {
        baseViewHolder.setText(R.id.tv_name, typeBean.getName());
        ImageLoader.loadNetImage(getContext(), typeBean.getThumb(), R.mipmap.banner_default, (ImageView) baseViewHolder.getView(R.id.iv_image));
    }
}
