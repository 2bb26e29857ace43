/*
 * Binds one home menu entry into item_home_type, showing its thumbnail from the network and its
 * name.
 */
package com.ixvera.healthymall.home.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.R;
import com.ixvera.healthymall.home.bean.HomeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class HomeGroupTypeAdapter extends CommonQuickAdapter<HomeBean.Menu> {

    public HomeGroupTypeAdapter() {
        super(R.layout.item_home_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBean.Menu item) {
        // Unlike the two information adapters, this image load passes no placeholder resource.
        ImageLoader.loadNetImage(getContext(), item.getThumb(), (ImageView) holder.getView(R.id.iv_image));
        holder.setText(R.id.tv_name, item.getName());
    }
}
