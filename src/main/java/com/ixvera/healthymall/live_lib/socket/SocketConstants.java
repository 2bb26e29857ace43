/*
 * Socket event names as string constants: room broadcast listening, heartbeat, handshake (sent as
 * "conn") and broadcasting into the room.
 */
package com.ixvera.healthymall.live_lib.socket;

public class SocketConstants {

    /**
     * 房间内广播数据
     */
    public static final String EVENT_BROADCASTINGLISTENER = "broadcastingListen";
    /**
     * 心跳
     */
    public static final String EVENT_HEARTBEAT = "heartbeat";
    /**
     * 握手
     */
    public static final String EVENT_HANDSHAKE = "conn";
    /**
     * 主动向房间内广播数据
     */
    public static final String EVENT_BROAD_CAST = "broadcast";


}
