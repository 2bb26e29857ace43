/*
 * Renders the cancellation reasons as a list, one row per CancelBean. Each row shows the reason
 * text and a checkbox icon on its right that follows the bean's select flag. The selection itself
 * is changed on the beans outside this adapter.
 */
package com.ixvera.healthymall.order.adapter;

import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.CancelBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 订单取消
 */
public class CancelOrderAdapter extends CommonQuickAdapter<CancelBean> {

    public CancelOrderAdapter(List<CancelBean> data) {
        super(R.layout.item_order_det_cancel);
        addNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelBean item) {
        helper.setText(R.id.tv_reason, item.getReason());
        // Both branches set the right-hand drawable, so a reused row never keeps the icon of the
        // bean it showed before.
        if (item.isSelect()) {
            ((TextView) helper.getView(R.id.tv_reason)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_checkbox_checked, 0);
        } else {
            ((TextView) helper.getView(R.id.tv_reason)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_checkbox_normal, 0);
        }
    }

}
