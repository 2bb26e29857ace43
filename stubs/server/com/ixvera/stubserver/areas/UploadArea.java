package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the image upload (the image storage behind the backend). Each
 * file is kept, recorded in section "images" and served back under /uploads/.
 */
public class UploadArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        server.on("/api/v1/5d5fa8984f0c2", req -> {
            List<Req.Part> parts = new ArrayList<>();
            for (List<Req.Part> list : req.files.values()) {
                parts.addAll(list);
            }
            if (parts.isEmpty()) {
                throw new StubServer.Refused("请选择要上传的图片");
            }
            List<Map<String, Object>> images = new ArrayList<>();
            for (Req.Part part : parts) {
                String url = req.host + req.store.putFile(part.filename, part.type, part.bytes);
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("path", url);
                image.put("thumb", url);
                image.put("name", part.filename);
                image.put("module", req.param("module"));
                image.put("user_id", req.userIdOrNull());
                req.store.insert("images", image);
                images.add(image);
            }
            return images;
        });
    }
}
