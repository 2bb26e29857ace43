/*
 * Lists users in a voice link-up with avatar, name, status text and action icons. The icons shown
 * depend on each user's connect, invite and mute flags and on whether the local side is the
 * anchor. addData is overridden so a user already listed, matched by id, is updated in place and
 * redrawn rather than added twice. Five icons are registered for child clicks so the host screen
 * receives taps on them. setAnchor should be called before rows bind, since isAnchor starts false.
 */
package com.ixvera.healthymall.live_lib.bean;

import android.text.TextUtils;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.healthymall.live_lib.R;
import com.ixvera.healthymall.live_lib.socket.bean.LiveUserBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

public class VoiceConnectAdapter extends CommonQuickAdapter<LiveUserBean> {

    /**
     * Selects the anchor layout in convert; changing it after rows are drawn shows only after a
     * rebind.
     */
    private boolean isAnchor;
    private List<TXLivePlayer> list;

    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    public VoiceConnectAdapter() {
        super(R.layout.item_voice_connect);
        // Each id listed here forwards taps to the child-click listener, but convert hides several
        // per state, so which icons can be tapped depends on the row.
        addChildClickViewIds(R.id.iv_mike, R.id.iv_mikeAnchor, R.id.iv_micHangUp, R.id.iv_mikeJJ, R.id.iv_micTY);
        list = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveUserBean item) {
        ImageLoader.loadNetImage(getContext(), item.getHeadimgurl(), R.mipmap.ic_default_avatar, (ImageView) holder.getView(R.id.civ_micAvatar));
        holder.setText(R.id.tv_micName, item.getNickname());
        // A connected row always hides iv_mikeJJ and iv_micTY and shows the 连麦中 text, then picks
        // the rest by role.
        if (item.isConnect()) {
            holder.setGone(R.id.iv_mikeJJ, true)
                    .setGone(R.id.iv_micTY, true)
                    .setText(R.id.tv_micType, "连麦中");
            // The anchor sees hang-up and a mute-state icon in iv_mikeAnchor on every connected
            // user, with iv_mike hidden.
            if (isAnchor) {
                holder.setGone(R.id.iv_mikeAnchor, false)
                        .setGone(R.id.iv_mike, true)
                        .setGone(R.id.iv_micHangUp, false)
                        .setImageResource(R.id.iv_mikeAnchor, item.isMute() ? R.mipmap.ic_live_mic_mike_mute : R.mipmap.ic_live_mic_mike);
            } else {
                holder.setGone(R.id.iv_mikeAnchor, true);
                // A non-anchor gets hang-up and the mute icon only on its own row, matched against
                // the logged-in user id; other connected users show no actions.
                if (TextUtils.equals(item.getId(), AccountManger.getInstance().getUserId())) {
                    holder.setGone(R.id.iv_micHangUp, false)
                            .setGone(R.id.iv_mike, false)
                            .setImageResource(R.id.iv_mike, item.isMute() ? R.mipmap.ic_live_mic_mike_mute : R.mipmap.ic_live_mic_mike);
                } else {
                    holder.setGone(R.id.iv_micHangUp, true)
                            .setGone(R.id.iv_mike, true);
                }
            }
        } else {
            // Unconnected users never show either mic icon, whatever the role.
            holder.setGone(R.id.iv_mikeAnchor, true)
                    .setGone(R.id.iv_mike, true);
            if (isAnchor) {
                // For the anchor an invited user shows only hang-up with 邀请中, while a user without
                // the invite flag shows iv_mikeJJ and iv_micTY with 申请连麦 instead.
                if (item.isInvite()) {
                    holder.setGone(R.id.iv_micHangUp, false)
                            .setGone(R.id.iv_mikeJJ, true)
                            .setGone(R.id.iv_micTY, true)
                            .setText(R.id.tv_micType, "邀请中");
                } else {
                    holder.setGone(R.id.iv_micHangUp, true)
                            .setGone(R.id.iv_mikeJJ, false)
                            .setGone(R.id.iv_micTY, false)
                            .setText(R.id.tv_micType, "申请连麦");
                }
            } else {
                // A non-anchor sees every unconnected user as 申请中 with hang-up available.
                holder.setGone(R.id.iv_micHangUp, false)
                        .setGone(R.id.iv_mikeJJ, true)
                        .setGone(R.id.iv_micTY, true)
                        .setText(R.id.tv_micType, "申请中");
            }
        }
    }

    /**
     * Scans by id: a match copies connect, mute, invite and play URL from the new bean and redraws
     * only that row, leaving other stored fields unchanged. Example: with two users listed, a bean
     * for the second with connect true updates index 1 and the size stays 2.
     */
    @Override
    public void addData(LiveUserBean data) {
        boolean hasUser = false;
        for (int i = 0; i < getData().size(); i++) {
            LiveUserBean userBean = getData().get(i);
            if (TextUtils.equals(userBean.getId(), data.getId())) {
                hasUser = true;
                userBean.setConnect(data.isConnect());
                userBean.setMute(data.isMute());
                userBean.setInvite(data.isInvite());
                userBean.setPlayUrl(data.getPlayUrl());
                notifyItemChanged(i);
                break;
            }
        }
        // Only unknown ids are appended, so when every add goes through this method the list holds
        // at most one entry per id.
        if (!hasUser) {
            super.addData(data);
        }
    }

    public void removePlayer(int position) {
    }
}
