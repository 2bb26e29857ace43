/*
 * Renders each refund-reason entry as one item_refund_reason row that shows the entry's type text,
 * drawing it dark when the entry's select flag is set and grey otherwise.
 */
package com.ixvera.healthymall.order.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.order.R;
import com.ixvera.healthymall.order.bean.PostSaleTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RefundReasonAdapter extends CommonQuickAdapter<PostSaleTypeBean> {
    public RefundReasonAdapter(List<PostSaleTypeBean> list) {
        super(R.layout.item_refund_reason);
        addNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostSaleTypeBean item) {
        // Both branches set a colour because list rows are reused. A row that last showed a
        // selected entry must be reset to #999999.
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv_refund_reason, Color.parseColor("#333333"));
        } else {
            holder.setTextColor(R.id.tv_refund_reason, Color.parseColor("#999999"));
        }
        holder.setText(R.id.tv_refund_reason, item.getType());

    }
}
