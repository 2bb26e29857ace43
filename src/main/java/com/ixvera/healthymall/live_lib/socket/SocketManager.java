/*
 * The expected call order is: construct, connect, call sendHandShake once onConnect arrives, then
 * sendMessage as needed. disconnect ends the instance for good. It removes the listeners that only
 * the constructor adds, so listening again needs a new SocketManager.
 */
package com.ixvera.healthymall.live_lib.socket;

import android.os.Handler;
import android.os.Looper;

import com.ixvera.base.utils.JSONUtils;
import com.ixvera.ui.base.manager.AccountManger;

import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 直播间聊天 socket（socket.io）：连接后由监听者调用 sendHandShake 进入房间，
 * 通过 broadcast 向房间内广播消息，通过 broadcastingListen 收到房间内的消息，并定时发送心跳。
 * 监听者的回调都在主线程执行，参数原样传递。
 */
public class SocketManager {

    /**
     * 30 * 1000 ms, since Handler delays are in milliseconds: one heartbeat every 30 seconds.
     */
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;

    private final Socket socket;
    private final SocketCallbackListener listener;
    /**
     * A main-looper handler that runs both the wrapped event callbacks and the heartbeat, so
     * listener code and heartbeat emits happen on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String roomNum;

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            // Each run emits the room number and then reposts itself. The heartbeat therefore
            // repeats until its callback is removed from the handler.
            socket.emit(SocketConstants.EVENT_HEARTBEAT, roomNum);
            handler.postDelayed(this, HEARTBEAT_INTERVAL);
        }
    };

    /**
     * @param url     socket 地址（由接口返回）
     * @param roomNum 房间号（直播间 id）
     */
    public SocketManager(String url, String roomNum, SocketCallbackListener listener) throws URISyntaxException {
        IO.Options options = new IO.Options();
        // 每个直播间一条自己的连接
        options.forceNew = true;
        // Websocket only, with no HTTP long-polling fallback. reconnection lets socket.io retry
        // after a dropped link.
        options.transports = new String[]{"websocket"};
        options.reconnection = true;
        // IO.socket only builds the client, and nothing connects until connect() is called. A
        // malformed url throws URISyntaxException here, which escapes the constructor.
        this.socket = IO.socket(url, options);
        this.roomNum = roomNum;
        this.listener = listener;
        socket.on(Socket.EVENT_CONNECT, onMain(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketManager.this.listener.onConnect(args);
            }
        }));
        socket.on(Socket.EVENT_DISCONNECT, onMain(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketManager.this.listener.onDisConnect(args);
            }
        }));
        socket.on(SocketConstants.EVENT_BROADCASTINGLISTENER, onMain(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketManager.this.listener.onBroadCastingListener(args);
            }
        }));
        socket.on(SocketConstants.EVENT_HANDSHAKE, onMain(new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                SocketManager.this.listener.onHandShakeListener(args);
            }
        }));
    }

    /**
     * socket.io-client delivers events on its own thread. This wrapper posts each call to the main
     * handler with the same args array, unchanged.
     */
    private Emitter.Listener onMain(final Emitter.Listener listener) {
        return new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.call(args);
                    }
                });
            }
        };
    }

    public void connect() {
        socket.connect();
    }

    public boolean isConnected() {
        return socket.connected();
    }

    /**
     * 握手：带上当前用户和 token 进入房间，并开始心跳
     */
    public void sendHandShake() {
        // LinkedHashMap keeps the keys in insertion order in the JSON string.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("uid", AccountManger.getInstance().getUserId());
        data.put("uname", AccountManger.getInstance().getUserName());
        data.put("uhead", AccountManger.getInstance().getUserInfo().getHead_img());
        data.put("roomnum", roomNum);
        data.put("token", AccountManger.getInstance().getUserToken());
        socket.emit(SocketConstants.EVENT_HANDSHAKE, JSONUtils.toJsonString(data));
        // Removing the callback first keeps repeated handshakes from stacking several heartbeat
        // loops. The first beat goes out 30 seconds after the handshake.
        handler.removeCallbacks(heartbeat);
        handler.postDelayed(heartbeat, HEARTBEAT_INTERVAL);
    }

    /**
     * 向房间内广播（SendMessageUtils 生成的消息）
     */
    public void sendMessage(String message) {
        socket.emit(SocketConstants.EVENT_BROAD_CAST, message);
    }

    public void disconnect() {
        // Clears the heartbeat and any event posts not yet run. off() then removes every listener
        // added in the constructor before the socket closes.
        handler.removeCallbacksAndMessages(null);
        socket.off();
        socket.disconnect();
    }
}
