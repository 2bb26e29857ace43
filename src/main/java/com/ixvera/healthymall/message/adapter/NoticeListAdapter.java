/*
 * Binds one notice row. Only is_read drives any state; every other field is copied as text.
 */
package com.ixvera.healthymall.message.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.message.R;
import com.ixvera.healthymall.message.bean.NoticeMessage;

/**
 * 消息列表：标题、摘要、时间，未读显示红点
 */
public class NoticeListAdapter extends CommonQuickAdapter<NoticeMessage> {

    public NoticeListAdapter() {
        super(R.layout.item_notice_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeMessage item) {
        // The dot is hidden only when is_read equals 1, so 0 or any other value, such as 2, still
        // shows it as unread.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getDescription())
                .setText(R.id.tv_time, item.getCreate_time())
                .setGone(R.id.v_dot, item.getIs_read() == 1);
    }
}
