package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the home tab (menu, image tiles and banner of section "home" and
 * the ads of position 1, the goods of the catalogue "goods" tagged with the goods_type asked for), health articles ("article_columns",
 * "articles": each row has its column's category_id and the goods_ids bound to it; a detail view counts
 * a click) and the daily check-in ("punch" task, "punch_records": one a day per user; status "0"
 * submitted, "1" approved, "2" rejected, which may be submitted again).
 */
public class HomeArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 首页：菜单、图片入口、轮播图（广告位 1）
        server.on("/api/v1/5fc0cbfc71f70", req -> {
            Map<String, Object> home = req.store.map("home");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("menu", withHost(req, rows(home.get("menu")), "thumb"));
            out.put("new_menu", withHost(req, rows(home.get("new_menu")), "thumb"));
            out.put("ad", withHost(req, req.store.findAll("ads", "typeid", 1), "thumb"));
            return out;
        });
        // 首页底部商品：目录中带 goods_type 标签（types）的普通商品，按销量从高到低
        server.on("/api/v1/5fc0cc36bbf08", req -> {
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> row : req.store.list("goods")) {
                Object types = row.get("types");
                if (num(row.get("kind")) == 0 && types instanceof List && ((List<?>) types).contains((long) req.intParam("goods_type", 0))) {
                    goods.add(withHost(req, new LinkedHashMap<>(row), "thumb"));
                }
            }
            goods.sort((a, b) -> Long.compare(num(b.get("sales_sum")), num(a.get("sales_sum"))));
            return Req.page(goods, req.intParam("page", 1), 10);
        });
        // 文章栏目
        server.on("/api/v1/5f4a1ca007cd7", req -> req.store.list("article_columns"));
        // 文章列表：type、category_id、is_recommend 过滤，name 为所属栏目名
        server.on("/api/v1/5d648c8d37977", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> article : req.store.list("articles")) {
                if (!matches(req, article, "type") || !matches(req, article, "category_id") || !matches(req, article, "is_recommend")) {
                    continue;
                }
                out.add(article(req, article));
            }
            return Req.page(out, req.intParam("page", 1), 10);
        });
        // 文章详情：每次查看点击数加一
        server.on("/api/v1/5d64a46459991", req -> {
            Map<String, Object> article = req.store.find("articles", "id", req.need("id"));
            if (article == null) {
                throw new StubServer.Refused("文章不存在");
            }
            article.put("click_count", num(article.get("click_count")) + 1);
            return article(req, article);
        });
        // 文章绑定的商品
        server.on("/api/v1/61c2e6fbf06f0", req -> {
            Map<String, Object> article = req.store.find("articles", "id", req.need("article_id"));
            if (article == null) {
                throw new StubServer.Refused("文章不存在");
            }
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Object id : article.get("goods_ids") instanceof List ? (List<?>) article.get("goods_ids") : new ArrayList<>()) {
                Map<String, Object> row = req.store.find("goods", "id", id);
                if (row != null) {
                    goods.add(row);
                }
            }
            return Req.page(withHost(req, goods, "thumb"), req.intParam("page", 1), 10);
        });
        // 打卡任务：今天的打卡状态
        server.onAuth("/api/v1/6303425d2e5f7", req -> {
            Map<String, Object> task = req.store.map("punch");
            Map<String, Object> today = today(req);
            String status = today == null ? "-1" : String.valueOf(today.get("status"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("act_desc", task.get("act_desc"));
            out.put("amount", task.get("amount"));
            out.put("status", status);
            out.put("status_text", "0".equals(status) ? "今日已打卡，等待审核" : "1".equals(status) ? "今日打卡已通过"
                    : "2".equals(status) ? "今日打卡未通过" : "今日未打卡");
            out.put("audit_desc", today == null ? null : today.get("audit_desc"));
            return out;
        });
        // 提交打卡：image 须为已上传的图片；一天一次，被驳回的可重新提交
        server.onAuth("/api/v1/6303428ee5aa3", req -> {
            String image = req.need("image");
            if (req.store.find("images", "thumb", image) == null) {
                throw new StubServer.Refused("图片未上传");
            }
            Map<String, Object> today = today(req);
            if (today != null && !"2".equals(String.valueOf(today.get("status")))) {
                throw new StubServer.Refused("今天已经打过卡了");
            }
            if (today == null) {
                today = new LinkedHashMap<>();
                today.put("user_id", req.user().get("id"));
                today.put("date", date());
                req.store.insert("punch_records", today);
            }
            today.put("image", image);
            today.put("status", "0");
            today.put("audit_desc", null);
            return new StubServer.Reply("打卡成功，等待审核", null);
        });
    }

    private static Map<String, Object> today(Req req) {
        for (Map<String, Object> row : req.store.findAll("punch_records", "user_id", req.user().get("id"))) {
            if (date().equals(row.get("date"))) {
                return row;
            }
        }
        return null;
    }

    private static String date() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** An absent filter matches; a given one compares as whole numbers. */
    private static boolean matches(Req req, Map<String, Object> row, String key) {
        String value = req.param(key);
        return value == null || value.isEmpty() || num(row.get(key)) == Long.parseLong(value);
    }

    private static Map<String, Object> article(Req req, Map<String, Object> article) {
        Map<String, Object> out = new LinkedHashMap<>(article);
        Map<String, Object> column = req.store.find("article_columns", "id", article.get("category_id"));
        out.put("name", column == null ? null : column.get("name"));
        out.remove("goods_ids");
        return withHost(req, out, "img_url", "thumb_img");
    }

    private static List<Map<String, Object>> withHost(Req req, List<Map<String, Object>> rows, String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            out.add(withHost(req, new LinkedHashMap<>(row), key));
        }
        return out;
    }

    /** Image paths of the stand-in ("/uploads/...") become URLs. */
    private static Map<String, Object> withHost(Req req, Map<String, Object> row, String... keys) {
        for (String key : keys) {
            Object value = row.get(key);
            if (value instanceof String && ((String) value).startsWith("/")) {
                row.put(key, req.host + value);
            }
        }
        return row;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    private static long num(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : value == null ? 0 : Long.parseLong(String.valueOf(value));
    }
}
