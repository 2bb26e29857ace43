/*
 * Display-only adapter for the goods on the order confirmation screen. Each row shows image, name,
 * spec name, price prefixed with ¥ and quantity prefixed with x, and no child clicks are
 * registered.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.ShoppingCartListBean;

/**
 * 确认订单的商品
 */
public class ShoppingCartClearingAdapter extends CommonQuickAdapter<ShoppingCartListBean> {

    public ShoppingCartClearingAdapter() {
        super(R.layout.item_shopping_cart_clearing);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartListBean bean) {
        ImageLoader.loadNetImage(getContext(), bean.getGoods_thumb(), R.mipmap.banner_default, (ImageView) holder.getView(R.id.iv_image));
        // A null sku_name goes through StringUtils.getString, while price and number are
        // concatenated directly. For example, price 19.90 and num 2 show as ¥19.90 and x2.
        holder.setText(R.id.tv_name, bean.getGoods_name())
                .setText(R.id.tv_specification, StringUtils.getString(bean.getSku_name()))
                .setText(R.id.tv_price, "¥" + bean.getShop_price())
                .setText(R.id.tv_number, "x" + bean.getNum());
    }
}
