/*
 * List adapter that shows one network image per item, where each item is an image URL string bound
 * into the riv_img view.
 */
package com.ixvera.ui.base.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.ui.base.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ContentManageImgAdapter extends CommonQuickAdapter<String> {

    public ContentManageImgAdapter() {
        super(R.layout.item_content_manage_img);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // banner_default serves both as the placeholder while loading and as the image shown on
        // failure.
        ImageLoader.loadNetImage(getContext(),item,R.mipmap.banner_default,
                R.mipmap.banner_default,(ImageView) holder.getView(R.id.riv_img));
    }
}
