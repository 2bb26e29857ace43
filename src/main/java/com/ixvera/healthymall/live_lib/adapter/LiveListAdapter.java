/*
 * Binds a live-channel card with cover, host avatar, title, description and nickname, then a
 * status line. Its text, icon and live badge depend on whether the item carries a room: no room
 * means the host is resting, otherwise the room's viewer count is shown in compact form.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.bean.LiveListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveListAdapter extends CommonQuickAdapter<LiveListBean> {
    public LiveListAdapter() {
        super(R.layout.item_live_home_live);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveListBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.riv_img));
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), (ImageView) holder.getView(R.id.civ_avatar));
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getDescription())
                .setText(R.id.tv_name, item.getUser_nickname());
        // Both branches set the badge and the icon explicitly because rows are recycled, and a
        // state left from an earlier item would otherwise carry over.
        if (null == item.getRoom()) {
            holder.setText(R.id.tv_number, "主播休息中")
                    .setGone(R.id.tv_liveing, true)
                    .<TextView>getView(R.id.tv_number)
                    .setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_home_rest, 0, 0, 0);
        } else {
            // getWanStr formats the viewer count ahead of the watch suffix, and passing 0 for
            // every drawable clears the rest icon set by the other branch.
            holder.setText(R.id.tv_number, StringUtils.getWanStr(item.getRoom().getUsers()) + "观看")
                    .setGone(R.id.tv_liveing, false)
                    .<TextView>getView(R.id.tv_number)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
