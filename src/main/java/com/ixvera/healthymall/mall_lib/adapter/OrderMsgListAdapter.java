/*
 * Binds order message rows: a thumbnail loaded from the network and four text fields (title as
 * status, creation time, content and sender), copied straight from OrderMsgListBean with no
 * formatting.
 */
package com.ixvera.healthymall.mall_lib.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.mall_lib.R;
import com.ixvera.healthymall.mall_lib.bean.OrderMsgListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderMsgListAdapter extends CommonQuickAdapter<OrderMsgListBean> {


    public OrderMsgListAdapter() {
        super(R.layout.item_msg_order_list);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderMsgListBean msgBean) {
        ImageLoader.loadNetImage(getContext(), msgBean.getThumb(), (ImageView) baseViewHolder.getView(R.id.iv_image));
        // Each value is set as given, so whatever the bean returns, including null, reaches
        // setText unchanged.
        baseViewHolder.setText(R.id.tv_status, msgBean.getTitle())
                .setText(R.id.tv_time, msgBean.getCreate_time())
                .setText(R.id.tv_content, msgBean.getContent())
                .setText(R.id.tv_from, msgBean.getFrom());
    }

}
