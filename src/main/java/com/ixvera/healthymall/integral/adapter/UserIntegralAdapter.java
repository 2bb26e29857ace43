/*
 * Binds each ScoreDetailBean to an item_integral_detail row showing its remark, creation time and
 * signed point change.
 */
package com.ixvera.healthymall.integral.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.integral.bean.ScoreDetailBean;
import com.ixvera.healthymall.wallet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * @describe: 积分明细的适配
 */
public class UserIntegralAdapter extends CommonQuickAdapter<ScoreDetailBean> {

    /**
     * Used only to resolve the color_666666 resource in convert.
     */
    private Context mContext;

    public UserIntegralAdapter(Context mContext) {
        super(R.layout.item_integral_detail);
        this.mContext=mContext;
    }


    @Override
    protected void convert(BaseViewHolder holder, ScoreDetailBean item) {
        if (holder != null) {
            holder.setText(R.id.tv_name, item.getRemark());
            holder.setText(R.id.tv_time,item.getCreate_time());
            // The sign is found by checking the text, not by parsing a number. A value such as
            // "-50" is shown as is in color_666666, while "50" becomes "+50" in green #39B935.
            if(item.getChange_score().contains("-")){
                holder.setText(R.id.tv_integral,item.getChange_score());
                holder.setTextColor(R.id.tv_integral,mContext.getResources().getColor(R.color.color_666666));
            }else{
                holder.setText(R.id.tv_integral,"+"+item.getChange_score());
                holder.setTextColor(R.id.tv_integral,Color.parseColor("#39B935"));
            }

        }
    }
}
