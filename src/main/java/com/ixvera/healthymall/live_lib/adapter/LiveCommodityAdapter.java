/*
 * Binds one live-room product row with thumbnail, name, shop price and a struck-through market
 * price, and hides the buy button when the adapter was built for the anchor.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.bean.LiveCommodityBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveCommodityAdapter extends CommonQuickAdapter<LiveCommodityBean> {

    private boolean isAnchor;//是否为主播

    public LiveCommodityAdapter(boolean isAnchor) {
        super(R.layout.item_dialog_live_commodity);
        this.isAnchor = isAnchor;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveCommodityBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.iv_image));
        // setGone(true) hides tv_buy, so the anchor never sees a buy button while viewers always
        // do.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price, item.getShop_price())
                .setText(R.id.tv_originalPrice, item.getMarket_price())
                .setGone(R.id.tv_buy, isAnchor);
        TextView tv_originalPrice = holder.getView(R.id.tv_originalPrice);
        // The strike flag is OR-ed into the current paint flags so other flags stay set, and
        // repeating it on each rebind changes nothing once the flag is present.
        tv_originalPrice.setPaintFlags(tv_originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
