/*
 * Turns live-room actions into JSON text for the socket. Every method builds a
 * SocketResponseHeaderBean with retmsg "ok" and retcode "000000", puts exactly one
 * SocketResponseBodyBean in its msg list, and returns JSONUtils.toJsonString of that header. The
 * methods share no state and can be called in any order. The body's _method_ string picks the
 * message family (ConnectVideo, disconnect, KickUser, SystemNot, SendMsg, SendGift, CloseLive,
 * ShutUpUser, light, LiveModGoods), and its action and msgtype strings pick the case within that
 * family. Sender fields are read from the AccountManger singleton at call time, except in
 * getShutUpUserMsgBean, which takes them as arguments.
 */
package com.ixvera.healthymall.live_lib.socket;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.healthymall.live_lib.socket.bean.ConnectVideoBean;
import com.ixvera.healthymall.live_lib.socket.bean.LiveUserBean;
import com.ixvera.ui.base.manager.AccountManger;

import java.util.ArrayList;
import java.util.List;

/**
 * Static-only helper with nothing cached, so each call reflects the account state at that moment
 * and builds new beans.
 */
public class SendMessageUtils {

    /**
     * 拒绝连麦
     * @param touid
     * @return
     */
    public static String sendUserRefusedConnectVoice(String touid) {
        // The header always reports success, and every builder writes the same retmsg/retcode
        // pair, so message kinds differ only in the body.
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        // The body is sent as a list to match the msg field's List type, though each builder adds
        // exactly one element.
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // ConnectVideo messages share one _method_ and are told apart by action; this file uses 1
        // through 9 and 11, with 7 for this refusal.
        msg.setAction("7");
        // The content text is the sender's own name plus a fixed suffix, the same text
        // sendUserDisConnectVoice produces. The target is identified by touid, not by the name.
        msg.setCt(AccountManger.getInstance().getUserName()+"退出房间");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        // As in most builders, getUserInfo() is dereferenced directly, so the account's user info
        // has to be loaded before calling. Only getSendGiftBean checks it for null.
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 连麦信息通知其他人
     * @return
     */
    public static String sendMessageConnectionVoiceInfo(String touid, List<LiveUserBean> items){
        // Each LiveUserBean is copied into a ConnectVideoBean with its avatar, id, nickname and
        // play URL, keeping the input order. A null items list yields an empty playitems list.
        List<ConnectVideoBean> playitems = new ArrayList<>();
        if(items !=null) {
            for (int i = 0; i < items.size(); i++) {
                ConnectVideoBean connectWheat = new ConnectVideoBean();
                connectWheat.setUhead(items.get(i).getHeadimgurl());
                connectWheat.setUid(items.get(i).getId());
                connectWheat.setUname(items.get(i).getNickname());
                connectWheat.setPlayurl(items.get(i).getPlayUrl());
                playitems.add(connectWheat);
            }
        }

        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Action 3 with msgtype 0; touid addresses one user while playitems carries the whole
        // participant list built above.
        msg.setAction("3");
        msg.setMsgtype("0");
        msg.setPlayitems(playitems);
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 发起连麦信息
     * @return
     */
    public static String sendMessageConnectionVoice(List<LiveUserBean> items){
        // Unlike sendMessageConnectionVoiceInfo, only avatar, id and nickname are copied, so no
        // play URL goes out with this request.
        List<ConnectVideoBean> lmAry = new ArrayList<>();
        if(items !=null) {
            for (int i = 0; i < items.size(); i++) {
                ConnectVideoBean connectWheat = new ConnectVideoBean();
                connectWheat.setUhead(items.get(i).getHeadimgurl());
                connectWheat.setUid(items.get(i).getId());
                connectWheat.setUname(items.get(i).getNickname());
                lmAry.add(connectWheat);
            }
        }
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        msg.setAction("1");
        // This is the only ConnectVideo builder with msgtype 10 and a type field ("2"). It also
        // sets no touid, so the message is not addressed to a single user.
        msg.setMsgtype("10");
        msg.setType("2");
        msg.setLmAry(lmAry);
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 主播断开用户的连麦
     * @param touid
     * @return
     */
    public static String sendAnchorDisConnectVoice(String touid) {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Action 6 is the anchor-side counterpart of action 5 in sendUserDisConnectVoice; unlike
        // that builder, it carries no ct text.
        msg.setAction("6");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 用户断开自己的连麦
     * @param touid
     * @return
     */
    public static String sendUserDisConnectVoice(String touid) {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Differs from sendUserRefusedConnectVoice only in its action code (5 instead of 7); both
        // send the same name-plus-suffix ct.
        msg.setAction("5");
        msg.setCt(AccountManger.getInstance().getUserName()+"退出房间");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 主播静音用户
     * @param isMute 是否静音
     * @param touid
     * @return
     */
    public static String sendAnchorMute(int isMute, String touid) {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Action 2 marks the anchor's mute. sendUserMute builds the same body with action 8.
        msg.setAction("2");
        // isMute is sent as its decimal string, so 1 becomes "1" and 0 becomes "0". No range is
        // enforced, so any int passes through.
        msg.setIsMute(isMute+"");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 用户接麦成功
     * @return
     */
    public static String sendUserMicSucc(LiveUserBean item){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // item must be non-null because its id, nickname and avatar fill touid, touname and
        // touavatar. This body sets no msgtype.
        msg.setAction("9");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(item.getId());
        msg.setTouname(item.getNickname());
        msg.setTouavatar(item.getHeadimgurl());
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 设置用户当前连麦的人
     * @return
     */
    public static String sendCurrUserMic(LiveUserBean item){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Identical to sendUserMicSucc except for action 11 instead of 9.
        msg.setAction("11");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(item.getId());
        msg.setTouname(item.getNickname());
        msg.setTouavatar(item.getHeadimgurl());
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 用户静音
     * @return
     */
    public static String sendUserMute(int isMute, String touid) {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Same layout as sendAnchorMute; only action 8 separates a user's own mute from the
        // anchor's mute of that user.
        msg.setAction("8");
        msg.setIsMute(isMute+"");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 离开房间
     * @param touid
     * @return
     */
    public static String sendOutRoomMsg(String touid, String roomName){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        // Uses the disconnect family rather than ConnectVideo, so this action 1 is distinct from
        // ConnectVideo's action 1.
        msg.set_method_("disconnect");
        msg.setAction("1");
        // The text is built from roomName, not from the account name. For example, roomName "A"
        // gives "A" followed by the leave suffix.
        msg.setCt(roomName+"离开房间");
        msg.setMsgtype("0");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 踢人
     * @param touid
     * @return
     */
    public static String sendKickUserMsg(String touid,String userName){
        SocketResponseHeaderBean socketModel = new SocketResponseHeaderBean();
        socketModel.setRetmsg("ok");
        socketModel.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        // Kick notices carry no uhead. msgtype 4 is shared with the SystemNot, CloseLive and
        // ShutUpUser notices below.
        msg.set_method_("KickUser");
        msg.setAction("2");
        // The displayed name comes from the userName argument, while touid identifies the user
        // being removed.
        msg.setCt(userName+"被踢出房间");
        msg.setMsgtype("4");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel);
    }

    /**
     * 同意用户的连麦
     * @param touid
     * @param playUrl
     * @param pushUrl
     * @return
     */
    public static String senAgreeConnectionMsg(String touid,String playUrl,String pushUrl){
        SocketResponseHeaderBean socketModel = new SocketResponseHeaderBean();
        socketModel.setRetmsg("ok");
        socketModel.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ConnectVideo");
        // Action 4 carries both stream URLs to the accepted user. Neither URL is checked here, and
        // this body sets no msgtype.
        msg.setAction("4");
        msg.setPlayurl(playUrl);
        msg.setPushurl(pushUrl);
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setTouid(touid);
        msg1.add(msg);
        socketModel.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel);
    }

    /**
     * 设置管理员
     * @param touid
     * @param status
     * @return
     */
    public static String sendMsgSetAdminID(String touid,String toName,String status){
        SocketResponseHeaderBean socketModel = new SocketResponseHeaderBean();
        socketModel.setRetmsg("ok");
        socketModel.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("SystemNot");
        msg.setAction("13");
        // Status "1" gives the appointed text, and any other value, including null, gives the
        // removed text, because "1".equals accepts null. For example, status "0" with toName "A"
        // yields "A" plus the removal suffix.
        if("1".equals(status)){
            msg.setCt(toName+"被设为管理员");
        }else{
            msg.setCt(toName+"被取消管理员");
        }
        msg.setMsgtype("4");
        msg.setTouid(touid);
        msg.setToname(toName);
        // The raw status string is forwarded alongside the text and the target's id and name.
        msg.setStatus(status);
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg1.add(msg);
        socketModel.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel);
    }


    /**
     * 关注主播的系统通知
     * @param roomNum
     * @return
     */
    public static String setFollowMessage(String roomNum){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("SystemNot");
        // Shares SystemNot action 13 and msgtype 4 with sendMsgSetAdminID, but sets no touid or
        // status. It is the only builder that sets roomnum.
        msg.setAction("13");
        msg.setMsgtype("4");
        msg.setCt("关注了主播");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setRoomnum(roomNum);
        // uname is a fixed official-account label, while uid is still the current user's id. No
        // avatar is sent.
        msg.setUname("官方账号");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 发送大厅聊天的bean
     * @param content
     * @return
     */
    public static  String getSendChatMsgBean(String content)
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        // The chat text goes into ct unchanged. level is fixed at "10" rather than read from the
        // account.
        msg.set_method_("SendMsg");
        msg.setAction("0");
        msg.setCt(content);
        msg.setMsgtype("2");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.setUhead(AccountManger.getInstance().getUserInfo().getHead_img());
        msg.setLevel("10");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }


    /**
     * 发送礼物bean
     * @param content
     * @return
     */
    public static String getSendGiftBean(String content)
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        // The gift payload arrives as a ready-made content string and is placed in ct. msgtype 1
        // appears only in this builder.
        msg.set_method_("SendGift");
        msg.setAction("0");
        msg.setCt(content);
        msg.setMsgtype("1");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        // The only avatar lookup guarded against a missing user-info object; when it is missing,
        // uhead is null.
        msg.setUhead(AccountManger.getInstance().getUserInfo() != null
                ? AccountManger.getInstance().getUserInfo().getHead_img() : null);
        msg.setLevel("10");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }

    /**
     * 主播关闭直播的bean
     *
     */
    public static String getCloseLiveMsgBean1()
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        // Action 10 with a fixed ct is the whole payload; no avatar or touid is included.
        msg.set_method_("CloseLive");
        msg.setAction("10");
        msg.setMsgtype("4");
        msg.setCt("直播关闭");
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }


    /**
     * 禁言用户
     * @param uid  用户id
     * @param uname 用户名
     * @param content  禁言或者是解除禁言
     * @return
     */
    public static String getShutUpUserMsgBean(String uid,String uname,String content)
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.set_method_("ShutUpUser");
        // Mute and unmute both use action 1; which one is meant lies only in the content text.
        msg.setAction("1");
        msg.setMsgtype("4");
        msg.setCt(content);
        // uid and uname come from the arguments, so the sender fields name the given user rather
        // than the current account.
        msg.setUid(uid);
        msg.setUname(uname);
        msg.setLevel("10");


        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }


    /**
     * 发送爱心（点亮）聊天消息
     * @return
     */
    public static String getSendHeartBean()
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        // A heart is sent as a chat message with the same SendMsg, action 0 and msgtype 2 as
        // getSendChatMsgBean, plus heart "1" and a fixed ct. It has no uhead or level.
        msg.set_method_("SendMsg");
        msg.setAction("0");
        msg.setMsgtype("2");
        msg.setCt("点亮了");
        msg.setHeart("1");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }







    /**
     * 发送点亮数bean
     * @return
     */
    public static String getSendLightBean()
    {
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        // Same ct and heart as getSendHeartBean, but under the light family with action 2 and
        // msgtype 0, so the two produce different messages.
        msg.set_method_("light");
        msg.setAction("2");
        msg.setMsgtype("0");
        msg.setCt("点亮了");
        msg.setHeart("1");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }






    /**
     * 更新直播间的商品信息
     */
    public static String liveModGoods(String action,String goodsId,String goodsName,String thumb,String href,String shopPrice,String marketPrice){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.set_method_("LiveModGoods");
        // action is whatever the caller passes. Prices and links are copied as given strings with
        // no parsing.
        msg.setAction(action);
        msg.setGoods_id(goodsId);
        msg.setGoods_name(goodsName);
        msg.setThumb(thumb);
        msg.setHref(href);
        msg.setShop_price(shopPrice);
        msg.setMarket_price(marketPrice);
        msg.setMsgtype("0");
        // ct is set explicitly to an empty string, and heart "1" is set as in the light messages.
        msg.setCt("");
        msg.setHeart("1");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }


    /**
     * 下架直播间的商品
     */
    public static String liveDownModGoods(){
        SocketResponseHeaderBean socketModel1 = new SocketResponseHeaderBean();
        socketModel1.setRetmsg("ok");
        socketModel1.setRetcode("000000");
        List<SocketResponseBodyBean> msg1 = new ArrayList<>();
        SocketResponseBodyBean msg = new SocketResponseBodyBean();
        msg.setUid(AccountManger.getInstance().getUserId());
        msg.setUname(AccountManger.getInstance().getUserName());
        msg.set_method_("LiveModGoods");
        // Fixed action 2 with no goods_id, name, thumb, href or prices. Calling liveModGoods with
        // "2" would instead include whatever goods fields are passed.
        msg.setAction("2");
        msg.setMsgtype("0");
        msg.setCt("");
        msg.setHeart("1");
        msg1.add(msg);
        socketModel1.setMsg(msg1);
        return JSONUtils.toJsonString(socketModel1);
    }
}
