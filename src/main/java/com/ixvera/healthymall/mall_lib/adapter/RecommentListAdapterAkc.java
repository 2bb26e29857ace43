/*
 * Binds recommended commodity cards from the Akc bean: a cover image from a fallback chain, a
 * displayed price picked from seckill, N-piece or settlement values, and a struck-through tag
 * price shown only when it differs from the list price. Discount and score rows are always hidden.
 * setItemType switches the single view type used for all positions and rebinds everything.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.SDAdaptiveTextView;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.CommodityListBeanAkc;
import com.ixvera.ui.base.bean.CommodityDetBeanAkc;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommentListAdapterAkc extends CommonQuickAdapter<CommodityListBeanAkc> {

    private int itemType = 1;

    public RecommentListAdapterAkc() {
        super(R.layout.item_recoment_list_akc);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBeanAkc commodityListBeanAkc) {
        TextView tvYjSy = baseViewHolder.getView(R.id.tv_yj_sy);
        // OR-ing the strike flag into the current paint flags makes repeated binds of a recycled
        // holder harmless.
        tvYjSy.setPaintFlags(tvYjSy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvYj = baseViewHolder.getView(R.id.tv_yj);
        tvYj.setPaintFlags(tvYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        List<String> pictures = commodityListBeanAkc.getPicture();
        // Image order is the first picture, else the video cover, else the brand image. When none
        // of them is present, no load is started.
        if (pictures != null && pictures.size() > 0) {
            ImageLoader.loadNetImage(getContext(), pictures.get(0), (ImageView) baseViewHolder.getView(R.id.iv_image));
        } else if (!TextUtils.isEmpty(commodityListBeanAkc.getVideoCoverUrl())) {
            ImageLoader.loadNetImage(getContext(), commodityListBeanAkc.getVideoCoverUrl(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        } else if (!TextUtils.isEmpty(commodityListBeanAkc.getBrandUrl())) {
            ImageLoader.loadNetImage(getContext(), commodityListBeanAkc.getBrandUrl(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        }
        Log.e("AAAAAA", "getVideoUrl:" + commodityListBeanAkc.getVideoUrl());
        Log.e("AAAAAA", "getVideoCoverUrl:" + commodityListBeanAkc.getVideoCoverUrl());
        CommodityDetBeanAkc.LowPrice lowPrice = commodityListBeanAkc.getLowPrice();
        CommodityDetBeanAkc.NPieceXPrice npieceXPrice = commodityListBeanAkc.getNpieceXPrice();
        // This initial value from getPrice is replaced in every branch below, so the displayed
        // price never comes from getPrice.
        CharSequence spToyj_price = StringUtils.changTVsize(commodityListBeanAkc.getPrice(), 0.6f);
        // A seckill price "59" with status 1 shows 59, while the same price with any other status
        // shows the settlement price. With no seckill price, a discount "88" shows 88; with
        // neither, the settlement price is shown.
        if (lowPrice != null && !TextUtils.isEmpty(lowPrice.getSecKillPrice())) {
            /* 限时特惠价格*/
            spToyj_price = StringUtils.changTVsize(lowPrice.getSecKillPrice(), 0.6f);
            /* 结算价*/
            if (lowPrice.getSecKillStatus() != 1) {
                spToyj_price = StringUtils.changTVsize(commodityListBeanAkc.getSettlementPrice(), 0.6f);
            }
        } else if (npieceXPrice != null && !TextUtils.isEmpty(npieceXPrice.getDiscount())) {
            /* 套餐价*/
            spToyj_price = StringUtils.changTVsize(npieceXPrice.getDiscount(), 0.6f);
        } else {
            /* 结算价*/
            spToyj_price = StringUtils.changTVsize(commodityListBeanAkc.getSettlementPrice(), 0.6f);
        }
        tvYj.setText(commodityListBeanAkc.getTagPrice());
        // Visibility compares the tag price with getPrice as numbers, not with the displayed price
        // chosen above. Equal values hide both tag views.
        if (StringUtils.toDouble(commodityListBeanAkc.getPrice()) == StringUtils.toDouble(commodityListBeanAkc.getTagPrice())) {
            tvYjSy.setVisibility(View.GONE);
            tvYj.setVisibility(View.GONE);
        } else {
            tvYjSy.setVisibility(View.VISIBLE);
            tvYj.setVisibility(View.VISIBLE);
        }
        // A null span from changTVsize is shown as empty text.
        baseViewHolder.setText(R.id.tv_number, "月销" + StringUtils.getWanStr(9999))
                .setText(R.id.tv_price, spToyj_price == null ? "" : spToyj_price)
                .setGone(R.id.ll_return, true)
                .setGone(R.id.ll_earn, true);
        baseViewHolder.getView(R.id.tv_name).post(new Runnable() {
            @Override
            public void run() {
                ((SDAdaptiveTextView) baseViewHolder.getView(R.id.tv_name)).setAdaptiveText(commodityListBeanAkc.getName());
            }
        });
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
        notifyDataSetChanged();
    }

}
