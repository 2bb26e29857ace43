package com.ixvera.stubserver.areas;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the backend stand-in: live selling (LiveRequestApi) and its chat server.
 * <p>
 * Anchors are the users with live_permission 1; "live_anchors" {user_id, thumb, title, description}
 * is their page when no live is on. "live_rooms" {id, user_id, title, thumb, goods_ids [], status (1
 * live, 0 ended), stream, watched [user ids who came in], muted [], admins [], kicked [], light,
 * showing (goods id on show), create_time, end_time}: creating a live (a user with live_permission 1;
 * the goods must be ordinary goods of the catalogue) ends that anchor's earlier live; closing one
 * makes a replay. "live_replays" {id, room_id, user_id, title, intro, thumb, users (views),
 * video_url, create_time}: opening one counts a view.
 * <p>
 * The chat is a Socket.IO server (netty-socketio) on 127.0.0.1 and a free port; the rooms answer its
 * address as socket_url. A client sends "conn" {uid, uname, uhead, roomnum, token} to come into a
 * live room (a valid token makes it that user; without one it is a guest who only listens), then
 * "broadcast" with a message {retmsg, retcode, msg:[bodies]}, which goes to everyone in the room on
 * "broadcastingListen", and "heartbeat". Who is in which room is section "live_presence" {session,
 * room_id, user_id}; a room's viewer count is the people in it other than the anchor. Rules: a user
 * coming in again elsewhere pushes the earlier one out ("conn" {retcode, retmsg} to it, then
 * disconnected), as does a kick; a kicked user can't come back; a muted user's chat and gifts go
 * nowhere; muting, kicking, closing, goods on show and the anchor's link-mic answers (ConnectVideo
 * 2, 4, 6, 7) count only from the anchor (muting and kicking also from an admin); a goods on show must
 * be one of the room's.
 */
public class LiveArea implements StubServer.Area {
    private static final String PRESENCE = "live_presence";

    private final Gson gson = new Gson();
    private SocketIOServer socketServer;
    private Store store;

    @Override
    public void register(StubServer server) {
        store = server.store();
        // 主播列表：正在直播的在前（观众多的在前）
        server.on("/api/v2/61dfe7baee429", req -> {
            List<Map<String, Object>> live = new ArrayList<>();
            List<Map<String, Object>> resting = new ArrayList<>();
            for (Map<String, Object> user : req.store.list("users")) {
                if (num(user.get("live_permission")) != 1) {
                    continue;
                }
                Map<String, Object> profile = req.store.find("live_anchors", "user_id", user.get("id"));
                Map<String, Object> room = liveRoomOf(user.get("id"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("user_nickname", user.get("user_nickname"));
                row.put("head_img", withHost(req, user.get("head_img")));
                row.put("thumb", withHost(req, room != null ? room.get("thumb") : profile == null ? "" : profile.get("thumb")));
                row.put("title", room != null ? room.get("title") : profile == null ? "" : profile.get("title"));
                row.put("description", profile == null ? "" : profile.get("description"));
                if (room != null) {
                    Map<String, Object> r = new LinkedHashMap<>();
                    r.put("id", room.get("id"));
                    r.put("users", viewers(room));
                    row.put("room", r);
                    live.add(row);
                } else {
                    row.put("room", null);
                    resting.add(row);
                }
            }
            live.sort((a, b) -> Integer.compare(users(b), users(a)));
            live.addAll(resting);
            return Req.page(live, req.intParam("page", 1), req.intParam("list_rows", 10));
        });
        // 直播回放：可按主播，新的在前
        server.on("/api/v2/6073ff1c3ccdf", req -> {
            String userId = req.param("user_id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> replay : req.store.list("live_replays")) {
                if (userId == null || userId.isEmpty() || String.valueOf(replay.get("user_id")).equals(userId)) {
                    out.add(replay(req, replay));
                }
            }
            out.sort((a, b) -> Long.compare(num(b.get("id")), num(a.get("id"))));
            return Req.page(out, req.intParam("page", 1), req.intParam("list_rows", 10));
        });
        // 观看回放：观看数加一
        server.on("/api/v2/6073ff4e8a1b5", req -> {
            Map<String, Object> replay = req.store.find("live_replays", "id", req.need("id"));
            if (replay == null) {
                throw new StubServer.Refused("回放不存在");
            }
            replay.put("users", num(replay.get("users")) + 1);
            return replay(req, replay);
        });
        // 创建直播 {intro, goods: "id,id"}
        server.onAuth("/api/v2/5fc9faf641df6", req -> {
            Map<String, Object> user = req.user();
            if (num(user.get("live_permission")) != 1) {
                throw new StubServer.Refused("您还没有开通直播权限");
            }
            List<Object> goodsIds = new ArrayList<>();
            String goods = req.param("goods");
            for (String id : goods == null ? new String[0] : goods.split(",")) {
                if (id.trim().isEmpty()) {
                    continue;
                }
                Map<String, Object> row = req.store.find("goods", "id", id.trim());
                if (row == null || num(row.get("kind")) != 0) {
                    throw new StubServer.Refused("商品不存在：" + id.trim());
                }
                if (!goodsIds.contains(row.get("id"))) {
                    goodsIds.add(row.get("id"));
                }
            }
            Map<String, Object> earlier = liveRoomOf(user.get("id"));
            if (earlier != null) {
                close(earlier);
            }
            String intro = req.param("intro");
            Map<String, Object> profile = req.store.find("live_anchors", "user_id", user.get("id"));
            Object thumb = profile != null ? profile.get("thumb")
                    : goodsIds.isEmpty() ? "" : req.store.find("goods", "id", goodsIds.get(0)).get("thumb");
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("user_id", user.get("id"));
            room.put("title", intro == null || intro.trim().isEmpty() ? user.get("user_nickname") + "的直播" : intro.trim());
            room.put("thumb", thumb);
            room.put("goods_ids", goodsIds);
            room.put("status", 1L);
            for (String list : new String[]{"watched", "muted", "admins", "kicked"}) {
                room.put(list, new ArrayList<>());
            }
            room.put("light", 0L);
            room.put("showing", null);
            room.put("create_time", now());
            req.store.insert("live_rooms", room);
            room.put("stream", "live_" + room.get("id"));
            return new StubServer.Reply("开播成功", room(req, room, true));
        });
        // 关闭直播：本人正在进行的直播，结束后成为回放
        server.onAuth("/api/v2/5fc9fb3c5e0d2", req -> {
            Map<String, Object> room = req.store.find("live_rooms", "id", req.need("room_id"));
            if (room == null || num(room.get("status")) != 1 || !same(room.get("user_id"), req.user().get("id"))) {
                throw new StubServer.Refused("直播间不存在或已结束");
            }
            return new StubServer.Reply("直播已结束", replay(req, close(room)));
        });
        // 主播的直播间
        server.on("/api/v2/61e0f3a2b8c41", req -> {
            Map<String, Object> room = liveRoomOf(req.need("anchor_id"));
            if (room == null) {
                throw new StubServer.Refused("主播休息中");
            }
            return room(req, room, same(room.get("user_id"), req.userIdOrNull()));
        });
        // 直播间商品
        server.on("/api/v2/61e0f3c7d2a95", req -> {
            Map<String, Object> room = req.store.find("live_rooms", "id", req.need("room_id"));
            if (room == null) {
                throw new StubServer.Refused("直播间不存在");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object id : list(room.get("goods_ids"))) {
                Map<String, Object> goods = req.store.find("goods", "id", id);
                if (goods != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    for (String key : new String[]{"id", "name", "thumb", "shop_price", "market_price"}) {
                        row.put(key, goods.get(key));
                    }
                    row.put("thumb", withHost(req, goods.get("thumb")));
                    out.add(row);
                }
            }
            return out;
        });
        // 直播间观众（不含主播），可按昵称搜索
        server.on("/api/v2/61e0f3e91f6b7", req -> {
            Map<String, Object> room = req.store.find("live_rooms", "id", req.need("room_id"));
            if (room == null) {
                throw new StubServer.Refused("直播间不存在");
            }
            String keyword = req.param("keyword");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object userId : present(room)) {
                Map<String, Object> user = req.store.find("users", "id", userId);
                String name = String.valueOf(user.get("user_nickname"));
                if (keyword == null || keyword.trim().isEmpty() || name.contains(keyword.trim())) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", String.valueOf(user.get("id")));
                    row.put("nickname", name);
                    row.put("headimgurl", withHost(req, user.get("head_img")));
                    out.add(row);
                }
            }
            return Req.page(out, req.intParam("page", 1), req.intParam("list_rows", 20));
        });
        // 连麦地址：主播为直播间里的一位观众要推流、播放地址
        server.onAuth("/api/v2/61e0f40a7c3d8", req -> {
            Map<String, Object> room = req.store.find("live_rooms", "id", req.need("room_id"));
            if (room == null || num(room.get("status")) != 1 || !same(room.get("user_id"), req.user().get("id"))) {
                throw new StubServer.Refused("直播间不存在或已结束");
            }
            String userId = req.need("user_id");
            if (!present(room).contains(num(userId))) {
                throw new StubServer.Refused("该用户不在直播间");
            }
            String stream = room.get("stream") + "_" + userId;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("playurl", req.host + "/live/" + stream + ".flv");
            out.put("push", pushUrl(req, stream));
            out.put("stream", stream);
            return out;
        });
    }

    // ---------------------------------------------------------------- rooms

    private Map<String, Object> liveRoomOf(Object userId) {
        for (Map<String, Object> room : store.findAll("live_rooms", "user_id", userId)) {
            if (num(room.get("status")) == 1) {
                return room;
            }
        }
        return null;
    }

    /** The room as the app's CreateLiveBean reads it; the push address only for its anchor. */
    private Map<String, Object> room(Req req, Map<String, Object> room, boolean owner) {
        Map<String, Object> user = req.store.find("users", "id", room.get("user_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(room.get("id")));
        out.put("user_id", String.valueOf(room.get("user_id")));
        out.put("user_nickname", user.get("user_nickname"));
        out.put("head_img", withHost(req, user.get("head_img")));
        out.put("title", room.get("title"));
        out.put("play_url", req.host + "/live/" + room.get("stream") + ".flv");
        if (owner) {
            out.put("push_url", pushUrl(req, String.valueOf(room.get("stream"))));
        }
        out.put("socket_url", req.host.substring(0, req.host.lastIndexOf(':') + 1) + socketPort());
        out.put("users", viewers(room));
        return out;
    }

    /** Ends a live: it becomes a replay (views: the people who came in). */
    private Map<String, Object> close(Map<String, Object> room) {
        room.put("status", 0L);
        room.put("end_time", now());
        room.put("showing", null);
        List<String> names = new ArrayList<>();
        for (Object id : list(room.get("goods_ids"))) {
            Map<String, Object> goods = store.find("goods", "id", id);
            if (goods != null) {
                names.add(String.valueOf(goods.get("name")));
            }
        }
        Map<String, Object> replay = new LinkedHashMap<>();
        replay.put("room_id", room.get("id"));
        replay.put("user_id", room.get("user_id"));
        replay.put("title", room.get("title"));
        replay.put("intro", names.isEmpty() ? "" : "讲解商品：" + String.join("、", names));
        replay.put("thumb", room.get("thumb"));
        replay.put("users", (long) list(room.get("watched")).size());
        replay.put("video_url", "/live/" + room.get("stream") + ".mp4");
        replay.put("create_time", room.get("end_time"));
        return store.insert("live_replays", replay);
    }

    private static Map<String, Object> replay(Req req, Map<String, Object> replay) {
        Map<String, Object> out = new LinkedHashMap<>(replay);
        out.put("id", String.valueOf(replay.get("id")));
        out.put("user_id", String.valueOf(replay.get("user_id")));
        out.put("thumb", withHost(req, replay.get("thumb")));
        out.put("video_url", withHost(req, replay.get("video_url")));
        return out;
    }

    /** The users in the room other than its anchor. */
    private Set<Object> present(Map<String, Object> room) {
        Set<Object> users = new LinkedHashSet<>();
        for (Map<String, Object> p : store.findAll(PRESENCE, "room_id", room.get("id"))) {
            if (p.get("user_id") != null && !same(p.get("user_id"), room.get("user_id"))) {
                users.add(num(p.get("user_id")));
            }
        }
        return users;
    }

    /** Viewers: the users other than the anchor, and each guest. */
    private int viewers(Map<String, Object> room) {
        int guests = 0;
        for (Map<String, Object> p : store.findAll(PRESENCE, "room_id", room.get("id"))) {
            if (p.get("user_id") == null) {
                guests++;
            }
        }
        return present(room).size() + guests;
    }

    private static int users(Map<String, Object> anchorRow) {
        Object room = anchorRow.get("room");
        return room instanceof Map ? ((Number) ((Map<?, ?>) room).get("users")).intValue() : 0;
    }

    private static String pushUrl(Req req, String stream) {
        String hostName = req.host.substring(req.host.indexOf("://") + 3, req.host.lastIndexOf(':'));
        return "rtmp://" + hostName + "/live/" + stream;
    }

    // ---------------------------------------------------------------- chat server

    private synchronized int socketPort() {
        if (socketServer == null) {
            Configuration config = new Configuration();
            config.setHostname("127.0.0.1");
            try (ServerSocket free = new ServerSocket(0)) {
                config.setPort(free.getLocalPort());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            SocketIOServer server = new SocketIOServer(config);
            server.addEventListener("conn", String.class, (client, data, ack) -> join(client, data));
            server.addEventListener("broadcast", String.class, (client, data, ack) -> broadcast(client, data));
            server.addEventListener("heartbeat", String.class, (client, data, ack) -> {
                synchronized (store) {
                    Map<String, Object> p = store.find(PRESENCE, "session", client.getSessionId());
                    if (p != null) {
                        p.put("beat", System.currentTimeMillis());
                    }
                }
            });
            server.addDisconnectListener(client -> {
                synchronized (store) {
                    leave(client.getSessionId());
                }
            });
            server.start();
            socketServer = server;
        }
        return socketServer.getConfiguration().getPort();
    }

    private void join(SocketIOClient client, String data) {
        Map<String, Object> hello = parse(data);
        synchronized (store) {
            Map<String, Object> user = store.userByToken(hello == null ? null : (String) hello.get("token"));
            Map<String, Object> room = hello == null ? null : store.find("live_rooms", "id", hello.get("roomnum"));
            if (room == null || num(room.get("status")) != 1) {
                refuse(client, "直播已结束");
                return;
            }
            Object userId = user == null ? null : user.get("id");
            if (userId != null && list(room.get("kicked")).contains(userId)) {
                refuse(client, "您已被踢出直播间");
                return;
            }
            leave(client.getSessionId());
            if (userId != null) {
                for (Map<String, Object> earlier : store.findAll(PRESENCE, "room_id", room.get("id"))) {
                    if (same(earlier.get("user_id"), userId)) {
                        push(earlier, "您已在其他地方进入直播间");
                    }
                }
            }
            Map<String, Object> presence = new LinkedHashMap<>();
            presence.put("session", client.getSessionId().toString());
            presence.put("room_id", room.get("id"));
            presence.put("user_id", userId);
            store.list(PRESENCE).add(presence);
            if (userId == null) {
                return;
            }
            List<Object> watched = list(room.get("watched"));
            if (!same(userId, room.get("user_id")) && !watched.contains(userId)) {
                watched.add(userId);
            }
            Map<String, Object> ct = new LinkedHashMap<>();
            ct.put("nicename", user.get("user_nickname"));
            ct.put("uid", String.valueOf(userId));
            ct.put("users", viewers(room));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("_method_", "SendMsg");
            body.put("action", "0");
            body.put("msgtype", "0");
            body.put("uid", String.valueOf(userId));
            body.put("uname", user.get("user_nickname"));
            body.put("uhead", user.get("head_img"));
            body.put("ct", gson.toJson(ct));
            send(room, body);
        }
    }

    private void broadcast(SocketIOClient client, String data) {
        Map<String, Object> message = parse(data);
        synchronized (store) {
            Map<String, Object> presence = store.find(PRESENCE, "session", client.getSessionId());
            if (presence == null || presence.get("user_id") == null || message == null || !(message.get("msg") instanceof List)) {
                return;
            }
            Map<String, Object> room = store.find("live_rooms", "id", presence.get("room_id"));
            Object sender = presence.get("user_id");
            boolean anchor = same(sender, room.get("user_id"));
            boolean admin = anchor || list(room.get("admins")).contains(sender);
            for (Object item : (List<?>) message.get("msg")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> body = (Map<String, Object>) item;
                String method = String.valueOf(body.get("_method_"));
                String action = String.valueOf(body.get("action"));
                Object target = body.get("touid") == null ? null : num(body.get("touid"));
                switch (method) {
                    case "SendMsg":
                    case "SendGift":
                        if (list(room.get("muted")).contains(sender)) {
                            continue;
                        }
                        break;
                    case "ShutUpUser":
                        if (!admin) {
                            continue;
                        }
                        List<Object> muted = list(room.get("muted"));
                        muted.remove(num(body.get("uid")));
                        if (!String.valueOf(body.get("ct")).contains("解除")) {
                            muted.add(num(body.get("uid")));
                        }
                        break;
                    case "KickUser":
                        if (!admin || target == null || same(target, room.get("user_id"))) {
                            continue;
                        }
                        list(room.get("kicked")).add(target);
                        break;
                    case "SystemNot":
                        if (target != null) {
                            if (!anchor) {
                                continue;
                            }
                            list(room.get("admins")).remove(target);
                            if ("1".equals(body.get("status"))) {
                                list(room.get("admins")).add(target);
                            }
                        }
                        break;
                    case "CloseLive":
                        if (!anchor) {
                            continue;
                        }
                        break;
                    case "LiveModGoods":
                        if (!anchor) {
                            continue;
                        }
                        if ("2".equals(action)) {
                            room.put("showing", null);
                        } else if (body.get("goods_id") != null && list(room.get("goods_ids")).contains(num(body.get("goods_id")))) {
                            room.put("showing", num(body.get("goods_id")));
                        } else {
                            continue;
                        }
                        break;
                    case "light":
                        room.put("light", num(room.get("light")) + 1);
                        break;
                    case "ConnectVideo":
                        if (!anchor && ("2".equals(action) || "4".equals(action) || "6".equals(action) || "7".equals(action))) {
                            continue;
                        }
                        break;
                    default:
                        break;
                }
                send(room, body);
                if ("KickUser".equals(method)) {
                    for (Map<String, Object> p : store.findAll(PRESENCE, "room_id", room.get("id"))) {
                        if (same(p.get("user_id"), target)) {
                            push(p, "您已被踢出直播间");
                        }
                    }
                } else if ("disconnect".equals(method)) {
                    leave(client.getSessionId());
                }
            }
        }
    }

    /** One body to everyone in the room, in the app's message envelope. */
    private void send(Map<String, Object> room, Map<String, Object> body) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("retmsg", "ok");
        message.put("retcode", "000000");
        List<Object> msg = new ArrayList<>();
        msg.add(body);
        message.put("msg", msg);
        String text = gson.toJson(message);
        for (Map<String, Object> p : store.findAll(PRESENCE, "room_id", room.get("id"))) {
            SocketIOClient to = socketServer.getClient(UUID.fromString(String.valueOf(p.get("session"))));
            if (to != null) {
                to.sendEvent("broadcastingListen", text);
            }
        }
    }

    /** Tells a client why it may not stay ("conn" {retcode, retmsg}) and disconnects it. */
    private void refuse(SocketIOClient client, String why) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("retcode", "1");
        answer.put("retmsg", why);
        client.sendEvent("conn", gson.toJson(answer));
        client.disconnect();
    }

    private void push(Map<String, Object> presence, String why) {
        store.list(PRESENCE).remove(presence);
        SocketIOClient client = socketServer.getClient(UUID.fromString(String.valueOf(presence.get("session"))));
        if (client != null) {
            refuse(client, why);
        }
    }

    private void leave(UUID session) {
        store.list(PRESENCE).removeIf(p -> session.toString().equals(p.get("session")));
    }

    private Map<String, Object> parse(String json) {
        try {
            return gson.fromJson(json, new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static boolean same(Object a, Object b) {
        return a != null && b != null && num(a) > 0 && num(a) == num(b);
    }

    private static long num(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static Object withHost(Req req, Object path) {
        return path instanceof String && ((String) path).startsWith("/") ? req.host + path : path;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
