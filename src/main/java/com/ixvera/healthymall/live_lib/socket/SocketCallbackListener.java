/*
 * Callbacks for socket connect, disconnect, room broadcast and handshake events, each receiving
 * that event's raw arguments as varargs.
 */
package com.ixvera.healthymall.live_lib.socket;

public interface SocketCallbackListener {

    /**
     * 连接成功  主动执行sendHandShake
     */
    void onConnect(Object... args);

    /**
     * 断开连接
     */
    void onDisConnect(Object... args);

    /**
     * 房间内广播数据
     */
    void onBroadCastingListener(Object... args);

    /**
     * 用户被挤掉
     */
    void onHandShakeListener(Object... args);


}
