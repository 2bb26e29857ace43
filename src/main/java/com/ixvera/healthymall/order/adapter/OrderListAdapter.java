/*
 * Binds one card per order: status text and color, total quantity and amount, order number, which
 * action buttons appear, and a nested list of the order's goods. The refund reason splits the rows
 * into two kinds. An empty reason marks a normal order, whose buttons follow the numeric status. A
 * non-empty reason marks an after-sale record, which shows the status and refund type titles
 * supplied with the item. Button clicks reach the adapter's child-click listener. Tapping a nested
 * goods row opens the detail screen that matches the row kind.
 */
package com.ixvera.healthymall.order.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.order.OrderDetailedActivity;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.RefundOrderDetailActivity;
import com.ixvera.healthymall.order.bean.GoodsItemBean;
import com.ixvera.healthymall.order.bean.OrderListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 采购单列表
 */
public class OrderListAdapter extends CommonQuickAdapter<OrderListBean> {

    /**
     * Every action button on the card is registered here; a new button needs its id added to reach
     * the child-click listener.
     */
    public OrderListAdapter() {
        super(R.layout.item_purchase_order);
        addChildClickViewIds(R.id.tv_cancel_order);
        addChildClickViewIds(R.id.tv_payment);
        addChildClickViewIds(R.id.tv_logistics);
        addChildClickViewIds(R.id.tv_del_order);
        addChildClickViewIds(R.id.tv_see_details);
        addChildClickViewIds(R.id.tv_logistics2);
        addChildClickViewIds(R.id.tv_after_sale);
        addChildClickViewIds(R.id.tv_remind);
        addChildClickViewIds(R.id.tv_confirm, R.id.tv_evaluation);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {
        int status = item.getStatus();
        // The total quantity across all goods. For example, goods with num 2 and 1 give "共3件商品" (3
        // items in total).
        int num = 0;
        GoodsOrderItemAdapter adapter;
        boolean isGiveScore = false;

        if (item != null && item.getGoods() != null) {
            // the flag is set when any goods item comes from goods_score
            for (GoodsItemBean goodsItemBean : item.getGoods()) {
                num += goodsItemBean.getNum();
                if (!TextUtils.isEmpty(goodsItemBean.getSource()) && goodsItemBean.getSource().equals("goods_score")) {
                    isGiveScore = true;
                }
            }
        }

        // The total label and amount depend on status. Status 0 shows the payable amount labelled
        // as amount due; every other status shows the real amount labelled as amount paid. The
        // "退款" (refund) text on tv_type is hidden in the normal branch and replaced in the
        // after-sale branch.
        helper.setText(R.id.tv_type, "退款")
                .setText(R.id.tv_total_num, "共" + num + "件商品 " + (status == 0 ? "应付款" : "实付款"))
                .setText(R.id.tv_sn, "订单编号：" + item.getOrder_sn())
                .setText(R.id.tv_total_price, StringUtils.changTVsize(status == 0 ? item.getPayable_money()
                        : item.getReal_money(), 0.7f));

        // Normal order: the order number row is shown. Each status case then sets every button
        // explicitly, because a reused holder may still carry visibility from another order.
        if (TextUtils.isEmpty(item.getRefund_reason())) {
            helper.setGone(R.id.ll_number, false);
            // Closed (-1): status text in a fixed grey, and only the delete button is shown.
            if (status == -1) {
                helper.setText(R.id.tv_order_type, "交易关闭");
                helper.setTextColor(R.id.tv_order_type, Color.parseColor("#9EA4B9"));
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, false);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            } else if (status == 0) {
                // Awaiting payment (0): the cancel and pay buttons are shown.
                helper.setText(R.id.tv_order_type, "待付款");
                helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, false);
                helper.setGone(R.id.tv_payment, false);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);

            } else if (status == 1) {
                // Awaiting shipment (1): the remind button is shown, and the after-sale button
                // appears only when stop_refund is 0.
                helper.setText(R.id.tv_order_type, "待发货");
                helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, item.getStop_refund() == 0 ? false : true);
                helper.setGone(R.id.tv_remind, false);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            } else if (status == 2) {
                // Awaiting receipt (2): the confirm-receipt button is shown, and the after-sale
                // button appears only when stop_refund is 0.
                helper.setText(R.id.tv_order_type, "待收货");
                helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, false);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, item.getStop_refund() == 0 ? false : true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, false)
                        .setGone(R.id.tv_evaluation, true);
            } else if (status == 3) {
                // Awaiting review (3): the evaluation button is shown, and the after-sale button
                // appears only when stop_refund is 0.
                helper.setText(R.id.tv_order_type, "待评价");
                helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, item.getStop_refund() == 0 ? false : true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, false);
            } else if (status == 4) {
                // Completed (4): only the delete button is shown.
                helper.setText(R.id.tv_order_type, "交易成功");
                helper.setTextColor(R.id.tv_order_type, Color.parseColor("#9EA4B9"));
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, false);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            } else if (status == 5) {
                // After-sale in progress (5): only the see-details button is shown.
                helper.setText(R.id.tv_order_type, "售后中");
                helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, false);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            } else if (status == 6) {
                // After-sale finished (6): only the delete button is shown.
                helper.setText(R.id.tv_order_type, "售后完成");
                helper.setTextColor(R.id.tv_order_type, Color.parseColor("#9EA4B9"));
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, false);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            } else {
                // Any other status gets an empty label with every button hidden.
                helper.setText(R.id.tv_order_type, "");
                helper.setGone(R.id.tv_type, true);
                helper.setGone(R.id.tv_cancel_order, true);
                helper.setGone(R.id.tv_payment, true);
                helper.setGone(R.id.tv_logistics, true);
                helper.setGone(R.id.tv_del_order, true);
                helper.setGone(R.id.tv_see_details, true);
                helper.setGone(R.id.tv_logistics2, true);
                helper.setGone(R.id.tv_after_sale, true);
                helper.setGone(R.id.tv_remind, true);
                helper.setGone(R.id.tv_confirm, true)
                        .setGone(R.id.tv_evaluation, true);
            }
        } else {
            // After-sale record: the label and refund-type badge come from the item's titles, and
            // the order number row is hidden. Every button is hidden first, then the status cases
            // below show at most one more button beside see-details.
            helper.setText(R.id.tv_order_type, item.getStatus_title());
            helper.setTextColorRes(R.id.tv_order_type, R.color.theme_color);
            helper.setText(R.id.tv_type, item.getRefund_type_title())
                    .setTextColor(R.id.tv_type, Color.parseColor("#2F98FE"))
                    .setBackgroundResource(R.id.tv_type, R.drawable.shape_width_2f98fe_20_20_0_20);

            helper.setGone(R.id.tv_see_details, false);
            helper.setGone(R.id.tv_type, false);
            helper.setGone(R.id.tv_cancel_order, true);
            helper.setGone(R.id.tv_payment, true);
            helper.setGone(R.id.tv_logistics, true);
            helper.setGone(R.id.tv_after_sale, true);
            helper.setGone(R.id.tv_remind, true);
            helper.setGone(R.id.tv_confirm, true);
            helper.setGone(R.id.ll_number, true);
            helper.setGone(R.id.tv_evaluation, true);
            helper.setGone(R.id.tv_del_order, true);
            helper.setGone(R.id.tv_logistics2, true);
            // Status 2 shows the second logistics button. Statuses 3, 4 and anything outside 0 to
            // 5 show delete. Statuses 0, 1 and 5 add nothing.
            if (status == 0) {

            } else if (status == 1) {

            } else if (status == 2) {
                helper.setGone(R.id.tv_logistics2, false);
            } else if (status == 3) {
                helper.setGone(R.id.tv_del_order, false);

            } else if (status == 4) {
                helper.setGone(R.id.tv_del_order, false);
            } else if (status == 5) {
            } else {
                helper.setGone(R.id.tv_del_order, false);
            }
            // This last call decides the after-sale button for after-sale records: it is shown
            // unless some goods item comes from goods_score.
            helper.setGone(R.id.tv_after_sale, isGiveScore);
        }

        // A fresh nested adapter is made on every bind, and setOrderType is never called on it.
        // Its after-sale buttons therefore stay hidden because showAfterSale keeps its default of
        // false.
        if (item.getGoods() != null) {
            RecyclerView rcl_item_adapter = (RecyclerView) helper.findView(R.id.rcl_item_adapter);
            adapter = new GoodsOrderItemAdapter();
            rcl_item_adapter.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter.addNewData(item.getGoods());
            rcl_item_adapter.setAdapter(adapter);
            // Tapping any goods row passes the order number and id. An empty refund reason opens
            // the order detail screen; otherwise the refund detail screen opens. SINGLE_TOP reuses
            // that screen if it is already on top.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", item.getOrder_sn());
                bundle.putInt("order_sh_id", item.getId());
                Intent intent;
                if (TextUtils.isEmpty(item.getRefund_reason())) {
                    intent = new Intent(getContext(), OrderDetailedActivity.class);
                } else {
                    intent = new Intent(getContext(), RefundOrderDetailActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            });
        }

    }

}
