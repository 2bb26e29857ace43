package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: delivery addresses (AddressRequestApi). Section "addresses" holds
 * one row per address: {id, user_id, name, mobile, sex, province, city, district, province_id,
 * city_id, district_id, address, label_name, is_default "1"/"0"}; a user has at most one default,
 * and his first address becomes it. Section "address_tags": {id, user_id (0 = everyone's), name}.
 */
public class AddressArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 地址列表（默认地址在前）
        server.onAuth("/api/v1/5cadcdd909c17", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("addresses", "user_id", req.user().get("id"))) {
                out.add("1".equals(row.get("is_default")) ? 0 : out.size(), bean(row));
            }
            return out;
        });
        // 地址详情
        server.onAuth("/api/v1/5cadc769e4f16", req -> bean(own(req)));
        // 新增地址
        server.onAuth("/api/v1/5cadb304426d8", req -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", req.user().get("id"));
            fill(req, row);
            boolean first = req.store.findAll("addresses", "user_id", row.get("user_id")).isEmpty();
            req.store.insert("addresses", row);
            setDefault(req, row, first || "1".equals(row.get("is_default")));
            return new StubServer.Reply("添加成功", bean(row));
        });
        // 编辑地址
        server.onAuth("/api/v1/5cadcf462e1ad", req -> {
            Map<String, Object> row = own(req);
            fill(req, row);
            setDefault(req, row, "1".equals(row.get("is_default")));
            return new StubServer.Reply("修改成功", bean(row));
        });
        // 删除地址；删掉默认地址时剩下的第一个成为默认
        server.onAuth("/api/v1/5cadd0d3a0c93", req -> {
            Map<String, Object> row = own(req);
            req.store.list("addresses").remove(row);
            List<Map<String, Object>> rest = req.store.findAll("addresses", "user_id", row.get("user_id"));
            if ("1".equals(row.get("is_default")) && !rest.isEmpty()) {
                setDefault(req, rest.get(0), true);
            }
            return new StubServer.Reply("删除成功", null);
        });
        // 设为默认地址
        server.onAuth("/api/v1/5ff5902086b3a", req -> {
            setDefault(req, own(req), true);
            return new StubServer.Reply("设置成功", null);
        });
        // 地址标签：公共的与自己的
        server.onAuth("/api/v1/5ff6859e3c4fd", req -> tags(req));
        // 新增地址标签
        server.onAuth("/api/v1/60f63b81ea51d", req -> {
            String name = req.need("name").trim();
            for (Map<String, Object> tag : tags(req)) {
                if (name.equals(tag.get("name"))) {
                    throw new StubServer.Refused("标签已存在");
                }
            }
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("user_id", req.user().get("id"));
            tag.put("name", name);
            req.store.insert("address_tags", tag);
            return new StubServer.Reply("添加成功", null);
        });
    }

    /** The user's address named by address_id, or refused. */
    static Map<String, Object> own(Req req) {
        Map<String, Object> row = req.store.find("addresses", "id", req.need("address_id"));
        if (row == null || !String.valueOf(row.get("user_id")).equals(String.valueOf(req.user().get("id")))) {
            throw new StubServer.Refused("地址不存在");
        }
        return row;
    }

    /** An address row as AddressListBean reads it. */
    static Map<String, Object> bean(Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        out.remove("id");
        out.remove("user_id");
        out.put("address_id", row.get("id"));
        return out;
    }

    private static void fill(Req req, Map<String, Object> row) {
        String name = req.param("name") == null ? "" : req.param("name").trim();
        if (name.isEmpty()) {
            throw new StubServer.Refused("请输入收货人");
        }
        String mobile = req.param("mobile") == null ? "" : req.param("mobile").trim();
        if (!mobile.matches("^1[3-9]\\d{9}$")) {
            throw new StubServer.Refused("请输入正确的手机号");
        }
        if (empty(req.param("province")) || empty(req.param("city")) || empty(req.param("district"))) {
            throw new StubServer.Refused("请选择所在地区");
        }
        if (empty(req.param("address"))) {
            throw new StubServer.Refused("请输入详细地址");
        }
        row.put("name", name);
        row.put("mobile", mobile);
        row.put("sex", req.intParam("sex", 1));
        row.put("province", req.param("province"));
        row.put("city", req.param("city"));
        row.put("district", req.param("district"));
        row.put("province_id", req.param("provinceId"));
        row.put("city_id", req.param("cityId"));
        row.put("district_id", req.param("areaId"));
        row.put("address", req.param("address").trim());
        row.put("label_name", req.param("labelName") == null ? "" : req.param("labelName"));
        row.put("is_default", "1".equals(req.param("is_default")) ? "1" : "0");
    }

    private static void setDefault(Req req, Map<String, Object> row, boolean isDefault) {
        if (isDefault) {
            for (Map<String, Object> other : req.store.findAll("addresses", "user_id", row.get("user_id"))) {
                other.put("is_default", "0");
            }
        }
        row.put("is_default", isDefault ? "1" : "0");
    }

    private static List<Map<String, Object>> tags(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tag : req.store.list("address_tags")) {
            Object owner = tag.get("user_id");
            if (String.valueOf(owner).equals("0") || String.valueOf(owner).equals(String.valueOf(req.user().get("id")))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", tag.get("name"));
                out.add(item);
            }
        }
        return out;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
