/*
 * Fills one category row from MsgTypeBean alone; the adapter keeps no state of its own.
 */
package com.ixvera.healthymall.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.message.R;
import com.ixvera.healthymall.message.bean.MsgTypeBean;

/**
 * 消息中心分类：图标、名称、最新一条、未读数（超过 99 显示 99+）
 */
public class MsgTypeAdapter extends CommonQuickAdapter<MsgTypeBean> {

    public MsgTypeAdapter() {
        super(R.layout.item_msg_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, MsgTypeBean item) {
        ImageLoader.loadNetImage(getContext(), item.getThumb(), R.drawable.ic_home_msg, (ImageView) holder.getView(R.id.iv_image));
        // A null title shows the placeholder text, while an empty title stays blank. Badge
        // examples: no_read 150 shows "99+", 7 shows "7", and 0 or a negative count hides the
        // badge with setGone.
        holder.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_content, item.getTitle() == null ? "暂无消息" : item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_num, item.getNo_read() > 99 ? "99+" : String.valueOf(item.getNo_read()))
                .setGone(R.id.tv_num, item.getNo_read() <= 0);
    }
}
