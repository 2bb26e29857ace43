/*
 * Renders each chat socket message as one colored line in tv_content. A join notice becomes the
 * name followed by the entered-room text, and any other message becomes the name, a full-width
 * colon and the content. The name part gets a highlight color and the rest is white. When the
 * sender uid equals the id given to setLiveId, the name is replaced by the anchor label and drawn
 * in red, so setLiveId should be called before rows bind.
 */
package com.ixvera.healthymall.live_lib.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.socket.SocketResponseBodyBean;
import com.blankj.utilcode.util.JsonUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveChatAdapter extends CommonQuickAdapter<SocketResponseBodyBean> {

    private String liveId;

    public LiveChatAdapter() {
        super(R.layout.item_live_chat);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    protected void convert(BaseViewHolder holder, SocketResponseBodyBean item) {
        // Only a SendMsg message whose msgtype is "0" counts as a join notice; every other method
        // or type falls through to the chat branch.
        if ("SendMsg".equals(item.get_method_()) && "0".equals(item.getMsgtype())) {
            String name = JsonUtils.getString(item.getCt(), "nicename");
            SpannableStringBuilder builder = new SpannableStringBuilder(name + "进入了直播间");
            // Spans are half-open, so for a 3-character name the highlight covers indices 0 to 3
            // and the white span runs from 3 to the end.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#8CE7FF")), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), name.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_content, builder);
        } else {
            String name = item.getUname();
            if (TextUtils.equals(liveId, item.getUid())) {
                name = "主播";
            }
            SpannableStringBuilder builder = new SpannableStringBuilder(name + "：" + item.getCt());
            // Both spans end or start at name.length() + 1 so the colon takes the name color; for
            // the 2-character anchor label the red covers 0 to 3 and the message text starts at 3.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(TextUtils.equals(liveId, item.getUid()) ? "#FF280C" : "#8CE7FF")), 0, name.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), name.length() + 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_content, builder);
        }
    }
}
