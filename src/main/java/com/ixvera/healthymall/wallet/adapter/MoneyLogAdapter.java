/*
 * Binds each money-log record into the shared integral-detail row: remark, time and amount, with
 * the amount colored by its sign.
 */
package com.ixvera.healthymall.wallet.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.wallet.R;
import com.ixvera.healthymall.wallet.bean.MoneyLogBean;

/**
 * 余额明细、提现明细的适配（与积分明细同一行布局）：收入绿色，支出灰色
 */
public class MoneyLogAdapter extends CommonQuickAdapter<MoneyLogBean> {

    public MoneyLogAdapter() {
        super(R.layout.item_integral_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyLogBean item) {
        holder.setText(R.id.tv_name, item.getRemark());
        holder.setText(R.id.tv_time, item.getCreate_time());
        holder.setText(R.id.tv_integral, item.getMoney());
        // Any minus sign counts as an outflow: "-20.00" turns gray (color_666666), while "+20.00",
        // "20.00" or a null amount stay green.
        if (item.getMoney() != null && item.getMoney().contains("-")) {
            holder.setTextColor(R.id.tv_integral, getContext().getResources().getColor(R.color.color_666666));
        } else {
            holder.setTextColor(R.id.tv_integral, Color.parseColor("#39B935"));
        }
    }
}
