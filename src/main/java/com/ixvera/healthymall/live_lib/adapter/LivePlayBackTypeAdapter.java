/*
 * Binds a tab-like row showing each item's nickname, with an underline and theme color marking
 * items whose select flag is set. The adapter only reads that flag on bind and never changes it.
 */
package com.ixvera.healthymall.live_lib.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.bean.LiveListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LivePlayBackTypeAdapter extends CommonQuickAdapter<LiveListBean> {

    public LivePlayBackTypeAdapter() {
        super(R.layout.item_live_info_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveListBean item) {
        // setVisible switches between visible and invisible, so the line keeps its space and
        // selected and unselected rows lay out the same.
        holder.setVisible(R.id.v_line,item.isSelect())
                .setTextColorRes(R.id.tv_name, item.isSelect() ? R.color.theme_color : R.color.color_666666)
                .setText(R.id.tv_name, item.getUser_nickname());
    }
}
