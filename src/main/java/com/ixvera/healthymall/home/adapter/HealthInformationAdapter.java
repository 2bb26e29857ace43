/*
 * Binds one health-information item into item_home_health_information, filling a network image
 * with banner_default passed along, a play count, a duration text and a title.
 */
package com.ixvera.healthymall.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.calendar.base.TimeUtil1;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.home.bean.HealthInformationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HealthInformationAdapter extends CommonQuickAdapter<HealthInformationBean> {


    public HealthInformationAdapter() {
        super(R.layout.item_home_health_information);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthInformationBean item) {
        ImageLoader.loadNetImage(getContext(), item.getImg_url(), R.mipmap.banner_default, (ImageView) holder.getView(R.id.iv_image));
        // The click count goes through StringUtils.getWanStr, and getDuration() is multiplied by
        // 1000 before getGapTime, so a duration of 90 reaches it as 90000. getVideo_url() must be
        // non-null for every item bound here.
        holder.setText(R.id.tv_playNum, StringUtils.getWanStr(item.getClick_count()))
                .setText(R.id.tv_time, TimeUtil1.getGapTime(item.getVideo_url().getDuration() * 1000, false))
                .setText(R.id.tv_title, item.getTitle());
    }
}
