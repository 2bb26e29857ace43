/*
 * Binds HealthInformationBean items into item_home_information, using only the thumbnail image and
 * the name.
 */
package com.ixvera.healthymall.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.home.bean.HealthInformationBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeInFormationAdapter extends CommonQuickAdapter<HealthInformationBean> {

    public HomeInFormationAdapter() {
        super(R.layout.item_home_information);
    }

    @Override
    protected void convert(BaseViewHolder holder, HealthInformationBean item) {
        // getThumb_img is loaded with banner_default passed alongside it, and tv_title is filled
        // from getName rather than getTitle.
        ImageLoader.loadNetImage(getContext(), item.getThumb_img(), R.mipmap.banner_default, (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_title, item.getName());

    }
}
