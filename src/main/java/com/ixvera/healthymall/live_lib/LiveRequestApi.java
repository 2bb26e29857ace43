package com.ixvera.healthymall.live_lib;

import com.ixvera.ui.base.app.BaseRequestApi;

/**
 * 直播模块接口
 */
public class LiveRequestApi extends BaseRequestApi {
    /**
     * 创建直播 {intro, goods}
     */
    public static final String URL_CREATE_LIVE = "/api/v2/5fc9faf641df6";
    /**
     * 关闭直播 {room_id}
     */
    public static final String URL_CLOSE_LIVE = "/api/v2/5fc9fb3c5e0d2";
    /**
     * 主播列表 {page}
     */
    public static final String URL_ANCHOR_LIST = "/api/v2/61dfe7baee429";
    /**
     * 直播回放 {user_id, list_rows, page}
     */
    public static final String URL_PLAYBACK_LIST = "/api/v2/6073ff1c3ccdf";
    /**
     * 观看回放（观看数加一）{id}
     */
    public static final String URL_PLAYBACK_DETAIL = "/api/v2/6073ff4e8a1b5";
    /**
     * 主播的直播间 {anchor_id}
     */
    public static final String URL_ROOM_INFO = "/api/v2/61e0f3a2b8c41";
    /**
     * 直播间商品 {room_id}
     */
    public static final String URL_ROOM_GOODS = "/api/v2/61e0f3c7d2a95";
    /**
     * 直播间观众 {room_id, keyword, page}
     */
    public static final String URL_ROOM_USERS = "/api/v2/61e0f3e91f6b7";
    /**
     * 连麦推流、播放地址 {room_id, user_id}
     */
    public static final String URL_LINK_MIC = "/api/v2/61e0f40a7c3d8";
}
