/*
 * Binds commodity rows in item_integral_commodity: image, monthly sales, price, a commission line,
 * a fixed promotion title with promote_amount plus 元, and the adaptive name. Numeric checks can
 * hide the two optional lines. Every row reports the view type in itemType, which setItemType
 * changes before a full refresh.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ExCommodityListAdapter extends CommonQuickAdapter<CommodityListBean> {
    private int itemType = 1;

    public ExCommodityListAdapter() {
        super(R.layout.item_integral_commodity);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBean commodityListBean) {
        ImageLoader.loadNetImage(getContext(), commodityListBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        baseViewHolder.setText(R.id.tv_number, "月销" + StringUtils.getWanStr(commodityListBean.getSales_sum()))
                .setText(R.id.tv_price, commodityListBean.getShop_price())
                .setText(R.id.tv_return, commodityListBean.getCommission())
                .setGone(R.id.ll_return, StringUtils.toDouble(commodityListBean.getCommission()) <= 0)
                .setText(R.id.tv_earn_title, "每日宣传奖:")
                .setText(R.id.tv_earn, commodityListBean.getPromote_amount() + "元")
                .setGone(R.id.ll_earn, !TextUtils.isEmpty(commodityListBean.getGive_score()) && StringUtils.toDouble(commodityListBean.getGive_score()) <= 0);
        // Set through View.post, so the adaptive text is applied on a later main-thread turn than
        // the binding.
        baseViewHolder.getView(R.id.tv_name).post(new Runnable() {
            @Override
            public void run() {
                ((SDAdaptiveTextView)baseViewHolder.getView(R.id.tv_name))
                        .setAdaptiveText(commodityListBean.getName());
            }
        });
    }

    public void setItemType(int type) {
        itemType = type;
        notifyDataSetChanged();
    }
}
