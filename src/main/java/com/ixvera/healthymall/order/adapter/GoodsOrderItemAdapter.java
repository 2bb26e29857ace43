/*
 * Binds the goods rows inside one order: image, name, SKU, price, quantity, plus after-sale and
 * logistics buttons whose clicks go to the child-click listener. Whether the after-sale button
 * shows depends on setOrderType and setGiveScore. These should be called before the rows bind,
 * because they are only read during convert. With give-score mode on, a row can also show a points
 * or daily promotion reward label. In that mode, goods from the points or promotion source lose
 * the after-sale button.
 */
package com.ixvera.healthymall.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.GoodsItemBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 订单售后
 */
public class GoodsOrderItemAdapter extends CommonQuickAdapter<GoodsItemBean> {
    /**
     * The order type last set by the owner. The values -1 and 0 always hide the after-sale button.
     */
    private int orderType = 0;
    private boolean isShowAfterSale;
    /**
     * Off by default. When off, the reward label stays hidden and the source-based hiding of the
     * after-sale button is skipped.
     */
    private boolean isGiveScore = false;

    public GoodsOrderItemAdapter() {
        super(R.layout.item_order_layout);
        addChildClickViewIds(R.id.tv_goods_after_sale, R.id.tv_order_logistics);
        setHeaderWithEmptyEnable(true);

    }

    public void setGiveScore(boolean giveScore) {
        isGiveScore = giveScore;
    }

    /**
     * @param orderType   order_type == -1 全部 跟 0 号待支付是不能显示 售后的
     * @param showAfterSale 是否显示售后按钮
     */
    public void setOrderType(int orderType, boolean showAfterSale) {
        this.orderType = orderType;
        isShowAfterSale = showAfterSale;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItemBean item) {
        ImageLoader.loadNetImage(getContext(), item.getGoods_thumb(), (ImageView) helper.findView(R.id.iv_image));
        helper.setText(R.id.tv_title, item.getGoods_name())
                .setText(R.id.tv_heavy, item.getSku_name())
                .setText(R.id.tv_price, StringUtils.changTVsize(item.getShop_price(), 0.7f))
                .setText(R.id.tv_num, "x" + item.getNum())
                .setGone(R.id.tv_goods_after_sale, !isShowAfterSale || orderType == -1 || orderType == 0 || item.getNonrefundable() == 1)
                .setGone(R.id.tv_order_logistics, TextUtils.isEmpty(item.getExpress_no()));

        TextView tvInte = (TextView) helper.getView(R.id.tv_integral);
        TextView tvAfter = (TextView) helper.getView(R.id.tv_goods_after_sale);

        // Points come before promotion. A give_score of "5" shows the points label. An empty score
        // or "0" falls through to promote_amount, so "1.5" shows the daily reward label with 1.5
        // yuan.
        if (isGiveScore && !TextUtils.isEmpty(item.getGive_score()) && !item.getGive_score().equals("0")) {
            tvInte.setVisibility(View.VISIBLE);
            tvInte.setText("积分:" + item.getGive_score());
        } else if (isGiveScore && !TextUtils.isEmpty(item.getPromote_amount())) {
            tvInte.setVisibility(View.VISIBLE);
            tvInte.setText("每日宣传奖:" + item.getPromote_amount() + "元");
        } else {
            tvInte.setVisibility(View.GONE);
        }

        // These two checks only hide the button and never show it, so they override the visibility
        // set above for points and promotion goods.
        if (isGiveScore && !TextUtils.isEmpty(item.getSource()) && item.getSource().equals("goods_score")) {
            tvAfter.setVisibility(View.GONE);
        }

        if (isGiveScore && !TextUtils.isEmpty(item.getSource()) && item.getSource().equals("goods_promote")) {
            tvAfter.setVisibility(View.GONE);
        }

    }
}
