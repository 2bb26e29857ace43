/*
 * Binds each score-detail record to one row, showing its remark, creation time and change amount.
 * Gains and losses are told apart by sign and color.
 */
package com.ixvera.healthymall.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StockRightListAdapter extends CommonQuickAdapter<ScoreDetailBean> {
    public StockRightListAdapter() {
        // Every row inflates item_integral_detail, which must contain tv_name, tv_time and
        // tv_integral.
        super(R.layout.item_integral_detail);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ScoreDetailBean item) {
        if (viewHolder != null) {
            viewHolder.setText(R.id.tv_name, item.getRemark());
            viewHolder.setText(R.id.tv_time, item.getCreate_time());
            // A "-" anywhere in the text counts as a loss. For example, "-5" is shown unchanged in
            // grey 666666, while "5" is shown as "+5" in green.
            if (item.getChange_score().contains("-")) {
                viewHolder.setText(R.id.tv_integral, item.getChange_score());
                viewHolder.setTextColor(R.id.tv_integral, getContext().getResources().getColor(R.color.color_666666));
            } else {
                viewHolder.setText(R.id.tv_integral, "+" + item.getChange_score());
                viewHolder.setTextColor(R.id.tv_integral, Color.parseColor("#39B935"));
            }

        }
    }
}
