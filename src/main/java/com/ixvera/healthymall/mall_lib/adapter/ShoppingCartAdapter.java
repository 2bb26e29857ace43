/*
 * Cart list adapter whose rows show image, name, spec, price, quantity and a check icon. Clicks on
 * the check icon, the spec text, iv_jian and iv_jia are reported as child clicks. Selection is
 * stored on each ShoppingCartListBean, and isSelectAll, selectAll and selectCount read or write it
 * across the whole list. A caller that changes one bean can redraw just its quantity or check icon
 * by notifying that item with payload number or check.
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

import java.util.List;

/**
 * 购物车列表：勾选、规格、数量加减（局部刷新 "number"、"check"）
 */
public class ShoppingCartAdapter extends CommonQuickAdapter<ShoppingCartListBean> {

    public ShoppingCartAdapter() {
        super(R.layout.item_shopping_cart);
        // Registers the four views whose clicks reach the adapter's child click listener.
        addChildClickViewIds(R.id.iv_check, R.id.tv_specificationMore, R.id.iv_jian, R.id.iv_jia);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartListBean bean) {
        ImageLoader.loadNetImage(getContext(), bean.getGoods_thumb(), R.mipmap.banner_default, (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, bean.getGoods_name())
                .setText(R.id.tv_specificationMore, StringUtils.getString(bean.getSku_name()))
                .setText(R.id.tv_price, "¥" + bean.getShop_price());
        setNumber(holder, bean);
        setCheck(holder, bean);
    }

    /**
     * Handles partial refreshes. Each payload in the list is applied in turn, and any payload
     * other than number or check is ignored.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShoppingCartListBean bean, @NonNull List<?> payloads) {
        for (Object payload : payloads) {
            if ("number".equals(payload)) {
                setNumber(holder, bean);
            } else if ("check".equals(payload)) {
                setCheck(holder, bean);
            }
        }
    }

    private void setNumber(BaseViewHolder holder, ShoppingCartListBean bean) {
        holder.setText(R.id.tv_number, String.valueOf(bean.getNum()));
    }

    private void setCheck(BaseViewHolder holder, ShoppingCartListBean bean) {
        holder.setImageResource(R.id.iv_check, bean.isSelect() ? R.mipmap.icon_checkbox_checked : R.mipmap.icon_checkbox_normal);
    }

    /**
     * 有商品且全部选中
     */
    public boolean isSelectAll() {
        // An empty cart counts as not all selected.
        if (getData().isEmpty()) {
            return false;
        }
        for (ShoppingCartListBean bean : getData()) {
            if (!bean.isSelect()) {
                return false;
            }
        }
        return true;
    }

    public void selectAll(boolean select) {
        for (ShoppingCartListBean bean : getData()) {
            bean.setSelect(select);
        }
        // Redraws every row instead of sending the check payload per item.
        notifyDataSetChanged();
    }

    public int selectCount() {
        int count = 0;
        for (ShoppingCartListBean bean : getData()) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }
}
