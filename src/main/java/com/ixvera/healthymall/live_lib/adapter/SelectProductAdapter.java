/*
 * Binds a product row with image, name, sales count and shop price, plus one action icon whose
 * role is fixed at construction. In select mode the icon is a checkbox that follows each item's
 * select flag. Otherwise it is a delete icon.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectProductAdapter extends CommonQuickAdapter<CommodityListBean> {

    private boolean isSelect;

    public SelectProductAdapter(boolean isSelect) {
        super(R.layout.item_select_product);
        this.isSelect = isSelect;
        // Registering iv_select makes taps on it reach the child-click listener, so the checkbox
        // and the delete icon both report through that one listener.
        addChildClickViewIds(R.id.iv_select);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommodityListBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.iv_image));
        // Sales text is the 销量 label plus the compact count from getWanStr, and the icon resolves
        // in two steps: mode first, then the item's flag only in select mode.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_number, "销量" + StringUtils.getWanStr(item.getSales_sum()))
                .setText(R.id.tv_price, item.getShop_price())
                .setImageResource(R.id.iv_select, isSelect ? (item.isSelect() ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal) : R.mipmap.ic_start_live_del);
    }
}
