package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.util.Map;

/**
 * Part of the backend stand-in: agreement and configured texts by type (section "agreements":
 * {type, name, content as HTML}), as TreatyPresenter asks for them.
 */
public class AgreementArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        server.on("/api/v1/5d63befcb25d9", req -> {
            Map<String, Object> text = req.store.find("agreements", "type", req.intParam("type", 0));
            if (text == null) {
                throw new StubServer.Refused("协议不存在");
            }
            return text;
        });
    }
}
