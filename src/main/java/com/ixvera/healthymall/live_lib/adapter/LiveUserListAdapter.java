/*
 * Binds an audience-list row with the user's avatar and nickname.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.socket.bean.LiveUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveUserListAdapter extends CommonQuickAdapter<LiveUserBean> {

    public LiveUserListAdapter() {
        super(R.layout.item_live_user_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveUserBean item) {
        // This overload passes R.mipmap.ic_default_avatar as a fallback image for the avatar,
        // which the live list cards do not supply; ImageLoader decides when the fallback is shown.
        ImageLoader.loadNetImage(getContext(), item.getHeadimgurl(), R.mipmap.ic_default_avatar, (ImageView) holder.getView(R.id.civ_avatar));
        holder.setText(R.id.tv_name, item.getNickname());
    }
}
