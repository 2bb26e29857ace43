package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: messages and notices. Section "messages" holds them with their
 * msgtype (a row of "msg_types") and user_id (0: a notice to everyone); "message_reads" records
 * who has read which ({user_id, msg_id}). Opening a message with a token marks it read for that
 * user, and so does entering a whole type (order messages have no single page); the unread counts
 * (per type and in all, the home badge) follow.
 */
public class MessageArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 未读消息数
        server.onAuth("/api/v1/618a29f69036d", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("all", unread(req, visible(req, 0)).size());
            return out;
        });
        // 消息分类，各自的未读数与最新一条
        server.onAuth("/api/v1/5d67ac9454d53", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> type : req.store.list("msg_types")) {
                List<Map<String, Object>> messages = visible(req, ((Number) type.get("id")).intValue());
                Map<String, Object> row = withHost(req, type);
                row.put("no_read", unread(req, messages).size());
                row.put("title", messages.isEmpty() ? null : messages.get(0).get("title"));
                row.put("create_time", messages.isEmpty() ? null : messages.get(0).get("create_time"));
                out.add(row);
            }
            return out;
        });
        // 消息列表（msgtype 0 为全部），新的在前；未登录只有公告
        server.on("/api/v1/618a38c0ca95f", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> unread = unread(req, visible(req, req.intParam("msgtype", 0)));
            for (Map<String, Object> message : visible(req, req.intParam("msgtype", 0))) {
                Map<String, Object> row = withHost(req, message);
                row.put("is_read", unread.contains(message) ? 0 : 1);
                out.add(row);
            }
            return Req.page(out, req.intParam("page", 1), 10);
        });
        // 整类标为已读（msgtype 0 为全部）
        server.onAuth("/api/v1/5cc56bffbfe7a", req -> {
            for (Map<String, Object> message : unread(req, visible(req, req.intParam("msgtype", 0)))) {
                markRead(req, message);
            }
            return null;
        });
        // 消息详情：登录时标为已读
        server.on("/api/v1/618a3c1d7e4e6", req -> {
            Map<String, Object> message = null;
            for (Map<String, Object> row : visible(req, 0)) {
                if (String.valueOf(row.get("id")).equals(req.need("id"))) {
                    message = row;
                }
            }
            if (message == null) {
                throw new StubServer.Refused("消息不存在");
            }
            Object userId = req.userIdOrNull();
            if (userId != null && unread(req, visible(req, 0)).contains(message)) {
                markRead(req, message);
            }
            return withHost(req, message);
        });
    }

    private static void markRead(Req req, Map<String, Object> message) {
        Map<String, Object> read = new LinkedHashMap<>();
        read.put("user_id", req.userIdOrNull());
        read.put("msg_id", message.get("id"));
        req.store.list("message_reads").add(read);
    }

    /** A copy whose thumb, a path of the stand-in ("/uploads/..."), becomes a URL. */
    private static Map<String, Object> withHost(Req req, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        if (String.valueOf(row.get("thumb")).startsWith("/")) {
            out.put("thumb", req.host + row.get("thumb"));
        }
        return out;
    }

    /** The messages of msgtype (0: every type) the caller may see, newest first. */
    private static List<Map<String, Object>> visible(Req req, int msgtype) {
        Object userId = req.userIdOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> message : req.store.list("messages")) {
            long owner = ((Number) message.get("user_id")).longValue();
            boolean mine = owner == 0 || (userId != null && String.valueOf(owner).equals(String.valueOf(userId)));
            if (mine && (msgtype == 0 || ((Number) message.get("msgtype")).intValue() == msgtype)) {
                out.add(message);
            }
        }
        out.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return out;
    }

    /** Those of messages the caller has not read (all of them without a token). */
    private static List<Map<String, Object>> unread(Req req, List<Map<String, Object>> messages) {
        Object userId = req.userIdOrNull();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> message : messages) {
            boolean read = false;
            for (Map<String, Object> row : req.store.findAll("message_reads", "msg_id", message.get("id"))) {
                read |= userId != null && String.valueOf(row.get("user_id")).equals(String.valueOf(userId));
            }
            if (!read) {
                out.add(message);
            }
        }
        return out;
    }
}
