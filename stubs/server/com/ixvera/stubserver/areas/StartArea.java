package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the endpoints the app's start calls: config by code, the cart
 * count and the ads of a position.
 */
public class StartArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 配置：code = user / operation ...
        server.on("/api/v1/5f802beb5cb06", req -> {
            Object config = req.store.map("config").get(req.need("code"));
            if (config == null) {
                throw new StubServer.Refused("配置不存在");
            }
            return config;
        });
        // 购物车商品数（行数）
        server.onAuth("/api/v1/60dc458e5feef", req -> req.store.findAll("cart", "user_id", req.user().get("id")).size());
        // 广告位 typeid 的广告，图片地址指向本服务
        server.on("/api/v1/5c94aa1a043e7", req -> {
            List<Map<String, Object>> ads = new ArrayList<>();
            for (Map<String, Object> ad : req.store.findAll("ads", "typeid", req.intParam("typeid", 0))) {
                Map<String, Object> out = new LinkedHashMap<>(ad);
                String thumb = String.valueOf(ad.get("thumb"));
                out.put("thumb", thumb.startsWith("/") ? req.host + thumb : thumb);
                ads.add(out);
            }
            return ads;
        });
    }
}
