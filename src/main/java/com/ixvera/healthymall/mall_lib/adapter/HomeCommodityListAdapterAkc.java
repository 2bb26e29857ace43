/*
 * Binds commodity cards from the Akc bean: a cover image chosen from several sources, a label
 * naming the kind of price, the list price, and a struck-through tag price shown only when it
 * differs. Discount and score rows are always hidden in these cards. setItemType switches the
 * single view type used for every position and rebinds the list.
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

public class HomeCommodityListAdapterAkc extends CommonQuickAdapter<CommodityListBeanAkc> {

    private int itemType = 1;

    public HomeCommodityListAdapterAkc() {
        super(R.layout.item_commodity_list_akc);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return itemType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommodityListBeanAkc commodityListBeanAkc) {
        TextView tvYjSy = baseViewHolder.getView(R.id.tv_yj_sy);
        // The strike-through flag is OR-ed into the existing paint flags, so repeating it on each
        // bind of a recycled holder changes nothing further.
        tvYjSy.setPaintFlags(tvYjSy.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        TextView tvYj = baseViewHolder.getView(R.id.tv_yj);
        tvYj.setPaintFlags(tvYj.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        List<String> pictures = commodityListBeanAkc.getPicture();
        // Cover fallback uses the first picture when the list is non-empty, else the video cover,
        // else the brand image. When all three are empty, no load is started.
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
        // The shown price is always getPrice passed through changTVsize with 0.6f; only the label
        // text depends on lowPrice and npieceXPrice.
        CharSequence spToyj_price = StringUtils.changTVsize(commodityListBeanAkc.getPrice(), 0.6f);
        String zhu_String = "价格";
        // A non-empty seckill price gives "特卖价", else a non-empty N-piece discount gives "一口价",
        // else "价格". A lowPrice whose seckill price is empty falls through to the discount check.
        if (lowPrice != null && !TextUtils.isEmpty(lowPrice.getSecKillPrice())) {
            zhu_String = "特卖价";
        } else if (npieceXPrice != null && !TextUtils.isEmpty(npieceXPrice.getDiscount())) {
            zhu_String = "一口价";
        } else {
            zhu_String = "价格";
        }
        tvYj.setText(commodityListBeanAkc.getTagPrice());
        if (StringUtils.toDouble(commodityListBeanAkc.getPrice()) == StringUtils.toDouble(commodityListBeanAkc.getTagPrice())) {
            tvYjSy.setVisibility(View.GONE);
            tvYj.setVisibility(View.GONE);
        } else {
            tvYjSy.setVisibility(View.VISIBLE);
            tvYj.setVisibility(View.VISIBLE);
        }

        // A null span from changTVsize is shown as empty text.
        baseViewHolder.setText(R.id.tv_number, "月销" + StringUtils.getWanStr(9999))
                .setText(R.id.tv_price, spToyj_price == null ? "": spToyj_price)
                .setText(R.id.tvTmj, zhu_String)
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
