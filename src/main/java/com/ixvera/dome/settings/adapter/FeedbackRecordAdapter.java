/*
 * Binds each feedback record to a list row, showing its content, its creation time and its reply
 * status.
 */
package com.ixvera.dome.settings.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.dome.settings.bean.FeedbackBean;
import com.ixvera.ui.base.R;

public class FeedbackRecordAdapter extends CommonQuickAdapter<FeedbackBean> {
    public FeedbackRecordAdapter() {
        super(R.layout.item_feedback_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackBean item) {
        // A null or empty reply shows the pending label "待回复"; otherwise the reply is shown after
        // the prefix "回复：".
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_reply, TextUtils.isEmpty(item.getReply()) ? "待回复" : "回复：" + item.getReply());
    }
}
