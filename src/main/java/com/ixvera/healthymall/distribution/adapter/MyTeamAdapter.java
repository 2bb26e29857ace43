/*
 * Fills each item_team_rebate row from a TeamBean: the avatar and level icon are loaded from their
 * network URLs, and the mobile number, both money amounts with a ¥ sign and a labelled
 * registration time are set as text.
 */
package com.ixvera.healthymall.distribution.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.distribution.bean.TeamBean;
import com.ixvera.healthymall.user.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyTeamAdapter extends CommonQuickAdapter<TeamBean> {

    public MyTeamAdapter() {
        super(R.layout.item_team_rebate);
        // Registering tv_copy sends taps on it to the adapter's child-click listener instead of
        // the item-click listener.
        addChildClickViewIds(R.id.tv_copy);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamBean item) {
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), (ImageView) holder.getView(R.id.civ_avatar));
        ImageLoader.loadNetImage(getContext(), item.getUser_level_icon(), (ImageView) holder.getView(R.id.iv_level));
        holder.setText(R.id.tv_name, item.getMobile())
                .setText(R.id.tv_consumption, "¥" + item.getFmoney())
                .setText(R.id.tv_rebate, "¥" + item.getFcommission())
                .setText(R.id.tv_time, "注册时间：" + item.getCreate_time());
    }
}
