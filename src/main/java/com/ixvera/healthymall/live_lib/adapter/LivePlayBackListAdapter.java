/*
 * Binds a replay card with its cover image, compact viewer count, title and intro, keeping no
 * state beyond the data list held by the base adapter.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.bean.LivePlayBackBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LivePlayBackListAdapter extends CommonQuickAdapter<LivePlayBackBean> {

    public LivePlayBackListAdapter() {
        super(R.layout.item_live_home_look_back);
    }

    @Override
    protected void convert(BaseViewHolder holder, LivePlayBackBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.riv_img));
        // The count goes through StringUtils.getWanStr, the same formatter the live list uses, so
        // replay and live cards show counts alike.
        holder.setText(R.id.tv_number, StringUtils.getWanStr(item.getUsers()))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_desc, item.getIntro());
    }
}
