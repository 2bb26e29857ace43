/*
 * Drives one live-room screen in one of three modes chosen from the launch bundle: replay when
 * backVideo is set, otherwise the anchor pushing the camera or a viewer playing the anchor's
 * stream. Replay only fetches details and plays them. The live modes need liveBean (from the
 * bundle for the anchor, from a room-info request for viewers) before they show the header and
 * open a SocketManager, whose broadcasts are split into bodies and dispatched by method in
 * onMessage. Those messages update the viewer count, lights, mute state, the goods being explained
 * and the mic-link list in micAdapter. Outgoing actions pass through send, and onDestroy releases
 * the pusher, the player and the socket.
 */
package com.ixvera.healthymall.live_lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.healthymall.live_lib.adapter.LiveChatAdapter;
import com.ixvera.healthymall.live_lib.bean.CreateLiveBean;
import com.ixvera.healthymall.live_lib.bean.ForLinkMicBean;
import com.ixvera.healthymall.live_lib.bean.LiveCommodityBean;
import com.ixvera.healthymall.live_lib.bean.LivePlayBackBean;
import com.ixvera.healthymall.live_lib.bean.VoiceConnectAdapter;
import com.ixvera.healthymall.live_lib.dailog.LiveCommodityDialog;
import com.ixvera.healthymall.live_lib.dailog.LiveUserListDialog;
import com.ixvera.healthymall.live_lib.socket.SendMessageUtils;
import com.ixvera.healthymall.live_lib.socket.SocketCallbackListener;
import com.ixvera.healthymall.live_lib.socket.SocketManager;
import com.ixvera.healthymall.live_lib.socket.SocketResponseBodyBean;
import com.ixvera.healthymall.live_lib.socket.SocketResponseHeaderBean;
import com.ixvera.healthymall.live_lib.socket.bean.ConnectVideoBean;
import com.ixvera.healthymall.live_lib.socket.bean.LiveUserBean;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.ui.base.BaseActivity;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.manager.AccountManger;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间，三种模式：
 * 主播（isAnchor=true + CreateLiveBean）：摄像头推流；
 * 观众（anchorId）：取主播的直播间后播放；
 * 回放（backVideo）：播放回放视频。
 * 直播中的聊天、点亮、礼物、禁言、踢人、连麦、商品讲解都是直播间 socket 里的消息（SendMessageUtils）。
 */
public class LiveActivity extends BaseActivity implements SocketCallbackListener {

    /**
     * Mode inputs, read in getBundleData. A non-null backVideo means replay; otherwise isAnchor
     * selects the anchor (liveBean must be present) or a viewer (anchorId is used to fetch
     * liveBean).
     */
    private boolean isAnchor;
    /**
     * For a viewer this stays null until getRoomInfo succeeds, which is why showGoodsDialog,
     * showUserDialog and onBackPressed check it for null.
     */
    private CreateLiveBean liveBean;
    private String anchorId;
    private LivePlayBackBean backVideo;

    private TXCloudVideoView videoView;
    private TXCloudVideoView videoMic;
    private SuperPlayerView superPlayer;
    private ImageView civAvatar;
    private TextView tvName;
    private TextView tvTitle;
    private TextView tvUsers;
    private TextView tvLight;
    private LinearLayout llShowGoods;
    private EditText etChat;
    private RecyclerView rvChat;
    private RecyclerView rvMic;

    /**
     * 主播推流，或观众连麦时推流
     */
    private TXLivePusher livePusher;
    /**
     * Created in connectSocket. It stays null if the socket URL is malformed, and then send does
     * nothing.
     */
    private SocketManager socketManager;
    private LiveChatAdapter chatAdapter;
    /**
     * Holds both pending mic applicants and connected users; LiveUserBean.isConnect tells them
     * apart.
     */
    private VoiceConnectAdapter micAdapter;
    /**
     * Seeded from liveBean, replaced by the count carried in a room-entry message, and decreased
     * (never below 0) on a kick or a disconnect.
     */
    private int users;
    /**
     * Starts at 0 on every visit and is only raised by light messages; it is never seeded from the
     * room data.
     */
    private int lightCount;
    private boolean isLight;//本场已点亮
    private boolean isShutUp;//已被禁言
    private String showGoodsId;//讲解中的商品
    private String userId;//直播间里的当前用户

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_live;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getBundleData(Bundle bundle) {
        isAnchor = bundle.getBoolean("isAnchor");
        liveBean = (CreateLiveBean) bundle.getSerializable("CreateLiveBean");
        anchorId = bundle.getString("anchorId");
        backVideo = (LivePlayBackBean) bundle.getSerializable("backVideo");
    }

    @Override
    protected void initViewsAndEvents() {
        videoView = findViewById(R.id.video_view);
        videoMic = findViewById(R.id.video_mic);
        superPlayer = findViewById(R.id.super_player);
        civAvatar = findViewById(R.id.civ_avatar);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        tvUsers = findViewById(R.id.tv_users);
        tvLight = findViewById(R.id.tv_light);
        llShowGoods = findViewById(R.id.ll_showGoods);
        etChat = findViewById(R.id.et_chat);
        rvChat = findViewById(R.id.rv_chat);
        rvMic = findViewById(R.id.rv_mic);
        addTopMargin(findViewById(R.id.ll_top));
        findViewById(R.id.tv_close).setOnClickListener(v -> onBackPressed());

        // Replay returns before the adapters are created, so chatAdapter and micAdapter stay null
        // in that mode and none of the live controls get listeners.
        if (backVideo != null) {
            initPlayBack();
            return;
        }
        rvChat.setAdapter(chatAdapter = new LiveChatAdapter());
        rvMic.setAdapter(micAdapter = new VoiceConnectAdapter());
        micAdapter.setAnchor(isAnchor);
        micAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                onMicClick(view.getId(), micAdapter.getData().get(position));
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(v -> sendChat());
        findViewById(R.id.tv_heart).setOnClickListener(v -> {
            // The heart message goes at most once per visit, while the light message goes on every
            // tap. isLight is set before send, so if send drops the message for a logged-out user
            // the heart is not sent again.
            if (!isLight) {
                isLight = true;
                send(SendMessageUtils.getSendHeartBean());
            }
            send(SendMessageUtils.getSendLightBean());
        });
        findViewById(R.id.tv_gift).setOnClickListener(v -> send(SendMessageUtils.getSendGiftBean("送出了礼物")));
        findViewById(R.id.tv_mic).setOnClickListener(v -> applyMic());
        findViewById(R.id.tv_goods).setOnClickListener(v -> showGoodsDialog());
        tvUsers.setOnClickListener(v -> showUserDialog());
        llShowGoods.setOnClickListener(v -> {
            // The same card acts by role: the anchor withdraws the explanation, while a viewer
            // opens the goods currently being explained.
            if (isAnchor) {
                // 主播点讲解卡片：下架讲解
                send(SendMessageUtils.liveDownModGoods());
            } else {
                openGoods(showGoodsId);
            }
        });
        showLight();

        // The anchor path needs CreateLiveBean in the bundle, because showRoom and startPush read
        // it at once. A viewer's header, player and socket all wait for getRoomInfo.
        if (isAnchor) {
            findViewById(R.id.tv_gift).setVisibility(View.GONE);
            findViewById(R.id.tv_heart).setVisibility(View.GONE);
            findViewById(R.id.tv_mic).setVisibility(View.GONE);
            showRoom();
            videoView.setVisibility(View.VISIBLE);
            livePusher = startPush(videoView, liveBean.getPush_url());
            connectSocket();
        } else {
            superPlayer.setVisibility(View.VISIBLE);
            getRoomInfo();
        }
    }

    // ------------------------------------------------------------ 回放

    @Override
    protected void onResume() {
        super.onResume();
        // 从登录页回来时更新
        userId = AccountManger.getInstance().getUserId();
    }

    /**
     * Replay mode hides the room-only widgets and shows the title, intro and view count from the
     * passed bean, then asks for full details. Playback starts only when the detail reply supplies
     * video_url. Of the player callbacks, only the small-return button does anything (it finishes
     * the screen).
     */
    private void initPlayBack() {
        findViewById(R.id.ll_room).setVisibility(View.GONE);
        tvLight.setVisibility(View.GONE);
        civAvatar.setVisibility(View.GONE);
        superPlayer.setVisibility(View.VISIBLE);
        tvName.setText(backVideo.getTitle());
        tvTitle.setText(backVideo.getIntro());
        tvUsers.setText(StringUtils.getWanStr(backVideo.getUsers()) + "观看");
        superPlayer.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
            }

            @Override
            public void onStopFullScreenPlay() {
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
                finish();
            }

            @Override
            public void onStartFloatWindowPlay() {
            }
        });
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_PLAYBACK_DETAIL))
                .addParam("id", backVideo.getId())
                .build()
                .postAsync(true, new ICallback<BaseBean<LivePlayBackBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LivePlayBackBean> data) {
                        // Ignores a reply that arrives after the screen began closing, so no views
                        // are touched after finish.
                        if (isFinishing()) {
                            return;
                        }
                        // A success flag with null data counts as failure and shows the server
                        // message. Unlike getRoomInfo, a failure here leaves the screen open.
                        if (data.isSucc() && data.getData() != null) {
                            tvUsers.setText(StringUtils.getWanStr(data.getData().getUsers()) + "观看");
                            superPlayer.play(data.getData().getVideo_url());
                        } else {
                            toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("回放加载失败");
                    }
                });
    }

    // ------------------------------------------------------------ 直播间

    /**
     * 观众：取主播正在进行的直播
     */
    private void getRoomInfo() {
        // Only after the room loads are the header shown, the play URL started and the socket
        // opened, so connectSocket always sees a non-null liveBean.
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_ROOM_INFO))
                .addParam("anchor_id", anchorId)
                .build()
                .postAsync(true, new ICallback<BaseBean<CreateLiveBean>>() {
                    @Override
                    public void onSuccess(BaseBean<CreateLiveBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc() && data.getData() != null) {
                            liveBean = data.getData();
                            showRoom();
                            superPlayer.play(liveBean.getPlay_url());
                            connectSocket();
                        } else {
                            // Any failure closes the screen, since a viewer has nothing to show
                            // without a room.
                            toast(data.getMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("进入直播间失败");
                        finish();
                    }
                });
    }

    /**
     * Shared by both live modes. It resets users to the room's count and needs chatAdapter, so it
     * must run after initViewsAndEvents creates the adapter.
     */
    private void showRoom() {
        ImageLoader.loadNetImage(mActivity, liveBean.getHead_img(), R.mipmap.ic_default_avatar, civAvatar);
        tvName.setText(liveBean.getUser_nickname());
        tvTitle.setText(liveBean.getTitle());
        users = liveBean.getUsers();
        showUsers();
        // 主播的发言显示为“主播”
        chatAdapter.setLiveId(liveBean.getUser_id());
    }

    private void showUsers() {
        tvUsers.setText(StringUtils.getWanStr(users) + "观看");
    }

    private void showLight() {
        tvLight.setText(lightCount + "次点亮");
    }

    /**
     * Creates a camera pusher and starts it on the given view: the anchor uses videoView, and an
     * accepted mic viewer uses videoMic. A nonzero startPusher result or any negative push event
     * only shows a toast, and the pusher is returned anyway, so the caller keeps a reference for
     * stopPush.
     */
    private TXLivePusher startPush(TXCloudVideoView view, String pushUrl) {
        TXLivePushConfig config = new TXLivePushConfig();
        config.setTouchFocus(false);
        TXLivePusher pusher = new TXLivePusher(this);
        pusher.setConfig(config);
        pusher.setPushListener(new ITXLivePushListener() {
            @Override
            public void onPushEvent(int event, Bundle bundle) {
                if (event < 0) {
                    toast("推流失败");
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {
            }
        });
        pusher.startCameraPreview(view);
        if (pusher.startPusher(pushUrl) != 0) {
            toast("推流失败");
        }
        return pusher;
    }

    /**
     * Nulling the field makes repeat calls (a hang-up followed by onDestroy) do nothing. The null
     * value also tells onBackPressed that no mic link is active.
     */
    private void stopPush() {
        if (livePusher != null) {
            livePusher.stopPusher();
            livePusher.stopCameraPreview(true);
            livePusher = null;
        }
    }

    private void connectSocket() {
        try {
            // A URISyntaxException leaves socketManager null, so every later send is skipped.
            socketManager = new SocketManager(liveBean.getSocket_url(), liveBean.getId(), this);
            socketManager.connect();
        } catch (URISyntaxException e) {
            toast("连接直播间失败");
        }
    }

    /**
     * 发送需要登录
     */
    private void send(String message) {
        // checkLogin is only reached when a socket exists. If it returns false the message is
        // dropped, not queued.
        if (socketManager != null && AccountManger.getInstance().checkLogin(this)) {
            socketManager.sendMessage(message);
        }
    }

    /**
     * Checks run in this order: login, non-empty trimmed text, then mute. For example, "  hi " is
     * sent as "hi", while "   " shows the empty-input prompt and keeps the field unchanged.
     */
    private void sendChat() {
        if (!AccountManger.getInstance().checkLogin(this)) {
            return;
        }
        String content = etChat.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容");
            return;
        }
        if (isShutUp) {
            toast("您已被禁言");
            return;
        }
        send(SendMessageUtils.getSendChatMsgBean(content));
        etChat.setText("");
    }

    @Override
    public void onConnect(Object... args) {
        socketManager.sendHandShake();
    }

    @Override
    public void onDisConnect(Object... args) {
    }

    @Override
    public void onHandShakeListener(Object... args) {
        // 被挤掉、被踢出或直播已结束
        String msg = args.length > 0 && args[0] != null ? JSONUtils.getNoteJson(args[0].toString(), "retmsg") : null;
        // Every handshake callback ends the screen. The toast shows the payload's retmsg field
        // when there is one, else a generic "left the room" message.
        toast(TextUtils.isEmpty(msg) ? "您已离开直播间" : msg);
        finish();
    }

    @Override
    public void onBroadCastingListener(Object... args) {
        // One broadcast holds a header whose msg array may contain several bodies, and they are
        // dispatched in order. An empty, null or unparsable payload is ignored.
        if (args.length == 0 || args[0] == null) {
            return;
        }
        SocketResponseHeaderBean header = JSONUtils.parseObject(args[0].toString(), SocketResponseHeaderBean.class);
        if (header == null || header.getMsg() == null) {
            return;
        }
        for (SocketResponseBodyBean body : header.getMsg()) {
            onMessage(body);
        }
    }

    /**
     * Dispatches one body by its _method_ value, and unknown methods are ignored. me is the
     * snapshot of userId used for every "is this about me" check.
     */
    private void onMessage(SocketResponseBodyBean body) {
        String me = userId;
        String method = body.get_method_();
        if ("SendMsg".equals(method)) {
            // If ct has no users key, the third argument keeps the current count. Either way the
            // message is also added to the chat.
            if ("0".equals(body.getMsgtype())) {
                // 进入直播间：ct 中带当前观众数
                users = JsonUtils.getInt(body.getCt(), "users", users);
                showUsers();
            }
            addChat(body);
        } else if ("SendGift".equals(method) || "SystemNot".equals(method)) {
            addChat(body);
        } else if ("light".equals(method)) {
            lightCount++;
            showLight();
        } else if ("ShutUpUser".equals(method)) {
            if (TextUtils.equals(me, body.getUid())) {
                // The mute state comes from the text. A ct containing 解除 unmutes; anything else,
                // including null, mutes. For example, showUserMenu sends name+"被解除禁言", which
                // contains 解除 and clears the flag.
                isShutUp = body.getCt() == null || !body.getCt().contains("解除");
            }
            addChat(body);
        } else if ("KickUser".equals(method)) {
            // Only the kicked user leaves. Every other client lowers users by one (not below 0)
            // and shows the notice.
            if (TextUtils.equals(me, body.getTouid())) {
                toast("您已被踢出直播间");
                finish();
            } else {
                users = Math.max(0, users - 1);
                showUsers();
                addChat(body);
            }
        } else if ("CloseLive".equals(method)) {
            // The anchor ignores its own close broadcast, because closeLive finishes the screen
            // itself.
            if (!isAnchor) {
                toast("直播已结束");
                finish();
            }
        } else if ("disconnect".equals(method)) {
            users = Math.max(0, users - 1);
            showUsers();
        } else if ("LiveModGoods".equals(method)) {
            // Action "2" withdraws the card. Any other action shows the thumb, name and price, and
            // stores goods_id for a viewer's tap.
            if ("2".equals(body.getAction())) {
                showGoodsId = null;
                llShowGoods.setVisibility(View.GONE);
            } else {
                showGoodsId = body.getGoods_id();
                llShowGoods.setVisibility(View.VISIBLE);
                ImageLoader.loadNetImage(mActivity, body.getThumb(), (ImageView) findViewById(R.id.iv_showThumb));
                ((TextView) findViewById(R.id.tv_showName)).setText(body.getGoods_name());
                ((TextView) findViewById(R.id.tv_showPrice)).setText("¥" + body.getShop_price());
            }
        } else if ("ConnectVideo".equals(method)) {
            onConnectVideo(body, me);
        }
    }

    private void addChat(SocketResponseBodyBean body) {
        chatAdapter.addData(body);
        rvChat.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    // ------------------------------------------------------------ 连麦

    private LiveUserBean meBean() {
        LiveUserBean bean = new LiveUserBean();
        bean.setId(AccountManger.getInstance().getUserId());
        bean.setNickname(AccountManger.getInstance().getUserName());
        bean.setHeadimgurl(AccountManger.getInstance().getUserInfo().getHead_img());
        return bean;
    }

    private LiveUserBean micUser(String id) {
        for (LiveUserBean bean : micAdapter.getData()) {
            if (TextUtils.equals(bean.getId(), id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Removes only the first match. removePlayer(i) runs first, while position i still refers to
     * this user.
     */
    private void removeMic(String id) {
        for (int i = 0; i < micAdapter.getData().size(); i++) {
            if (TextUtils.equals(micAdapter.getData().get(i).getId(), id)) {
                micAdapter.removePlayer(i);
                micAdapter.removeAt(i);
                return;
            }
        }
    }

    private List<LiveUserBean> connectedUsers() {
        List<LiveUserBean> list = new ArrayList<>();
        for (LiveUserBean bean : micAdapter.getData()) {
            if (bean.isConnect()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 观众申请连麦
     */
    private void applyMic() {
        if (!AccountManger.getInstance().checkLogin(this)) {
            return;
        }
        if (micUser(userId) != null) {
            toast("已申请连麦，请等待主播同意");
            return;
        }
        LiveUserBean me = meBean();
        micAdapter.addData(me);
        List<LiveUserBean> list = new ArrayList<>();
        list.add(me);
        send(SendMessageUtils.sendMessageConnectionVoice(list));
    }

    private void onMicClick(int id, LiveUserBean item) {
        // Child view ids map to agree, refuse, hang-up, anchor mute and self mute. A viewer's
        // hang-up and self-mute pass the anchor's user id, not the item's. Mute sends 0 when the
        // item is already muted and 1 otherwise, and the local flag changes only when the action
        // 2/8 echo arrives.
        if (id == R.id.iv_micTY) {
            agreeMic(item);
        } else if (id == R.id.iv_mikeJJ) {
            send(SendMessageUtils.sendUserRefusedConnectVoice(item.getId()));
        } else if (id == R.id.iv_micHangUp) {
            if (isAnchor) {
                send(SendMessageUtils.sendAnchorDisConnectVoice(item.getId()));
            } else {
                send(SendMessageUtils.sendUserDisConnectVoice(liveBean.getUser_id()));
            }
        } else if (id == R.id.iv_mikeAnchor) {
            send(SendMessageUtils.sendAnchorMute(item.isMute() ? 0 : 1, item.getId()));
        } else if (id == R.id.iv_mike) {
            send(SendMessageUtils.sendUserMute(item.isMute() ? 0 : 1, liveBean.getUser_id()));
        }
    }

    /**
     * 主播同意连麦：取该观众的推流、播放地址后通知他
     */
    private void agreeMic(final LiveUserBean item) {
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_LINK_MIC))
                .addParam("room_id", liveBean.getId())
                .addParam("user_id", item.getId())
                .build()
                .postAsync(true, new ICallback<BaseBean<ForLinkMicBean>>() {
                    @Override
                    public void onSuccess(BaseBean<ForLinkMicBean> data) {
                        if (isFinishing()) {
                            return;
                        }
                        if (data.isSucc() && data.getData() != null) {
                            item.setPlayUrl(data.getData().getPlayurl());
                            send(SendMessageUtils.senAgreeConnectionMsg(item.getId(), data.getData().getPlayurl(), data.getData().getPush()));
                        } else {
                            toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("连麦失败");
                    }
                });
    }

    /**
     * Mic messages reach every client, so each action branch filters by role or by comparing
     * uid/touid with me.
     */
    private void onConnectVideo(SocketResponseBodyBean body, String me) {
        String action = body.getAction();
        if ("1".equals(action)) {
            // 观众申请连麦
            if (isAnchor && body.getLmAry() != null) {
                for (ConnectVideoBean lm : body.getLmAry()) {
                    LiveUserBean bean = new LiveUserBean();
                    bean.setId(lm.getUid());
                    bean.setNickname(lm.getUname());
                    bean.setHeadimgurl(lm.getUhead());
                    micAdapter.addData(bean);
                }
            }
        } else if ("4".equals(action)) {
            // 主播同意：用下发的地址推流，并告诉主播接麦成功
            if (TextUtils.equals(me, body.getTouid())) {
                LiveUserBean self = micUser(me);
                if (self == null) {
                    micAdapter.addData(self = meBean());
                }
                self.setConnect(true);
                self.setPlayUrl(body.getPlayurl());
                micAdapter.addData(self);
                videoMic.setVisibility(View.VISIBLE);
                // The viewer pushes with the pushurl from the message, then reports success so
                // that the anchor marks it connected under action 9.
                livePusher = startPush(videoMic, body.getPushurl());
                send(SendMessageUtils.sendUserMicSucc(self));
            }
        } else if ("7".equals(action)) {
            removeMic(body.getTouid());
            if (TextUtils.equals(me, body.getTouid())) {
                toast("主播拒绝了您的连麦申请");
            }
        } else if ("9".equals(action)) {
            // 接麦成功：主播把连麦中的人告诉所有人
            if (isAnchor) {
                // If the reporting viewer has no entry, nothing happens. Otherwise it is marked
                // connected and the full connected roster is broadcast.
                LiveUserBean user = micUser(body.getUid());
                if (user != null) {
                    user.setConnect(true);
                    micAdapter.addData(user);
                    send(SendMessageUtils.sendMessageConnectionVoiceInfo(body.getUid(), connectedUsers()));
                }
            }
        } else if ("3".equals(action)) {
            // Viewers sync to the anchor's roster. Each playitem is appended as connected, then
            // any local connected entry missing from the roster is removed. For example, local A
            // and B with roster A and C removes B.
            if (!isAnchor && body.getPlayitems() != null) {
                List<String> ids = new ArrayList<>();
                for (ConnectVideoBean item : body.getPlayitems()) {
                    ids.add(item.getUid());
                    LiveUserBean bean = new LiveUserBean();
                    bean.setId(item.getUid());
                    bean.setNickname(item.getUname());
                    bean.setHeadimgurl(item.getUhead());
                    bean.setPlayUrl(item.getPlayurl());
                    bean.setConnect(true);
                    micAdapter.addData(bean);
                }
                for (LiveUserBean bean : connectedUsers()) {
                    if (!ids.contains(bean.getId())) {
                        removeMic(bean.getId());
                    }
                }
            }
        } else if ("5".equals(action) || "6".equals(action)) {
            // 5 用户挂断自己的连麦，6 主播挂断 touid
            String who = "5".equals(action) ? body.getUid() : body.getTouid();
            removeMic(who);
            if (TextUtils.equals(me, who)) {
                stopPush();
                videoMic.setVisibility(View.GONE);
                if ("6".equals(action)) {
                    toast("主播已断开连麦");
                }
            }
            // After a viewer's own hang-up, the anchor broadcasts the smaller roster so that
            // viewers prune through action 3.
            if (isAnchor && "5".equals(action)) {
                send(SendMessageUtils.sendMessageConnectionVoiceInfo(body.getUid(), connectedUsers()));
            }
        } else if ("2".equals(action) || "8".equals(action)) {
            // 2 主播静音 touid，8 用户自己静音
            LiveUserBean user = micUser("2".equals(action) ? body.getTouid() : body.getUid());
            if (user != null) {
                user.setMute("1".equals(body.getIsMute()));
                micAdapter.addData(user);
            }
        }
    }

    // ------------------------------------------------------------ 商品、观众

    private void showGoodsDialog() {
        // Needs the room id, so it does nothing while a viewer's room is still loading.
        if (liveBean == null) {
            return;
        }
        // The anchor's pick starts an explanation (action "1"), which comes back to everyone as
        // LiveModGoods. A viewer's pick just opens the goods page.
        new XPopup.Builder(this).asCustom(new LiveCommodityDialog(this, liveBean.getId(), isAnchor, new LiveCommodityDialog.OnCommodityListener() {
            @Override
            public void onCommodity(LiveCommodityBean bean) {
                if (isAnchor) {
                    // 上架讲解
                    send(SendMessageUtils.liveModGoods("1", bean.getId(), bean.getName(), bean.getThumb(),
                            "goods-detail?goods_id=" + bean.getId(), bean.getShop_price(), bean.getMarket_price()));
                } else {
                    openGoods(bean.getId());
                }
            }
        })).show();
    }

    private void openGoods(String goodsId) {
        // With an empty id nothing opens. The card passes showGoodsId, which is null after a
        // withdrawal.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", goodsId);
        routeActivity("/mall/CommodityDetActivity", bundle);
    }

    private void showUserDialog() {
        if (liveBean == null) {
            return;
        }
        new XPopup.Builder(this).asCustom(new LiveUserListDialog(this, liveBean.getId(), new LiveUserListDialog.OnUserClickListener() {
            @Override
            public void onUserClick(LiveUserBean user) {
                if (isAnchor) {
                    showUserMenu(user);
                }
            }
        })).show();
    }

    /**
     * 主播管理观众：禁言、踢出、管理员
     */
    private void showUserMenu(final LiveUserBean user) {
        final String name = user.getNickname();
        new AlertDialog.Builder(this)
                .setTitle(name)
                .setItems(new String[]{"禁言", "解除禁言", "踢出直播间", "设为管理员", "取消管理员"}, (dialog, which) -> {
                    if (which == 0) {
                        send(SendMessageUtils.getShutUpUserMsgBean(user.getId(), name, name + "被禁言"));
                    } else if (which == 1) {
                        send(SendMessageUtils.getShutUpUserMsgBean(user.getId(), name, name + "被解除禁言"));
                    } else if (which == 2) {
                        send(SendMessageUtils.sendKickUserMsg(user.getId(), name));
                    } else {
                        send(SendMessageUtils.sendMsgSetAdminID(user.getId(), name, which == 3 ? "1" : "0"));
                    }
                })
                .show();
    }

    // ------------------------------------------------------------ 离开

    @Override
    public void onBackPressed() {
        // With no room yet (a viewer still loading) or in replay, the screen just closes. The
        // anchor must confirm first. A logged-in viewer with a socket hangs up any active mic link
        // (livePusher non-null) before the leave message.
        if (backVideo != null || liveBean == null) {
            finish();
        } else if (isAnchor) {
            new XPopup.Builder(this).asConfirm("提示", "确定要结束直播吗？", this::closeLive).show();
        } else {
            if (socketManager != null && AccountManger.getInstance().isLogin()) {
                if (livePusher != null) {
                    socketManager.sendMessage(SendMessageUtils.sendUserDisConnectVoice(liveBean.getUser_id()));
                }
                socketManager.sendMessage(SendMessageUtils.sendOutRoomMsg(liveBean.getUser_id(), AccountManger.getInstance().getUserName()));
            }
            finish();
        }
    }

    /**
     * 主播结束直播：直播成为回放，并通知直播间
     */
    private void closeLive() {
        // The screen closes once the server answers, whether or not it succeeded, but the close
        // broadcast goes out only on success. A network failure keeps the room open so the anchor
        // can try again.
        ProRequest.get(mActivity).setUrl(LiveRequestApi.getUrl(LiveRequestApi.URL_CLOSE_LIVE))
                .addParam("room_id", liveBean.getId())
                .setLoading(true)
                .build()
                .postAsync(true, new ICallback<BaseBean<LivePlayBackBean>>() {
                    @Override
                    public void onSuccess(BaseBean<LivePlayBackBean> data) {
                        if (data.isSucc()) {
                            send(SendMessageUtils.getCloseLiveMsgBean1());
                        }
                        toast(data.getMsg());
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast("结束直播失败");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Runs in every mode. stopPush and the socket null check do nothing when pushing or the
        // socket never started.
        stopPush();
        superPlayer.resetPlayer();
        if (socketManager != null) {
            socketManager.disconnect();
            socketManager = null;
        }
        super.onDestroy();
    }
}
