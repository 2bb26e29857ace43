/*
 * Binds each PlatformRewardsBean.Logs entry to an item_platform_rewards row, showing its remark,
 * creation time and amount, with ¥ put in front of the amount as received.
 */
package com.ixvera.healthymall.distribution.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.distribution.bean.PlatformRewardsBean;
import com.ixvera.healthymall.user.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlatformRewardsAdapter extends CommonQuickAdapter<PlatformRewardsBean.Logs> {
    public PlatformRewardsAdapter() {
        super(R.layout.item_platform_rewards);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlatformRewardsBean.Logs item) {
        // No images or click targets are bound here; all three fields are plain text.
        holder.setText(R.id.tv_title,item.getRemark())
                .setText(R.id.tv_data,item.getCreate_time())
                .setText(R.id.tv_money,"¥"+ item.getRmoney());
    }
}
