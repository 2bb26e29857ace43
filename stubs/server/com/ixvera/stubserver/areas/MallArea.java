package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in: the mall (MallRequestApi): categories, goods lists and pages,
 * points and promotion goods, flash-sale venues, the supplier ("Akc") channel, reviews, adding to
 * the cart, favourites and footprints.
 * <p>
 * The catalogue, section "goods": {id, kind (0 ordinary, 1 points product redeemed with give_score
 * points each, 2 promotion product paying promote_amount a day, 3 supplier product), cid (leaf
 * category), brand_id, types [goods_type tags a list may ask for], name, thumb, images [], body
 * (HTML), shop_price, market_price, stock, sales_sum, express_price (freight), is_promotion, is_vip (1: VIP goods),
 * discounts, score, give_score, commission, promote_amount, activity_id (flash-sale venue),
 * description, spec_list [{name, spec_value [{id, item, thumb}]}], sku_list [{sku_id, key (the
 * spec value ids joined with "_" in spec order), key_name, shop_price, market_price, stock}],
 * comments [CommentListBean rows, newest first], supplier {productId, activityId, spuId,
 * isExchangeRefundGoods, refundInsurance, promoTags} (kind 3)}. Ids are numbers; image paths
 * starting with "/" are answered with the stand-in's host in front.
 * Section "categories": {id, pid (0 = top; -1 = not in the tree), name, thumb, aid (the supplier
 * category its activities carry)}. "snap_categories" {id, name}; "snap_venues" {id, cate_id, name,
 * thumb, start_offset_hours, end_offset_hours (from now)}; "supplier_activities" {id, category_id,
 * name, content, banner [], brandLogoUrl, start_offset_hours}; "mall_config" {onshelf,
 * freight_explain}. Per user: "collections" {id, user_id, type 1, collect_id (goods id),
 * create_time} and "footprints" {id, user_id, goods_id, date, time}, one a goods and day, written
 * when a logged-in user opens a goods page. The cart rows added here are BuyArea's: {id, user_id,
 * goods_id, sku_id, num, is_choose}.
 */
public class MallArea implements StubServer.Area {
    private static final int PER_PAGE = 10;

    @Override
    public void register(StubServer server) {
        // 商品分类: without pid the tree (three levels), with pid the children of that category
        server.on("/api/v1/5da6e49d7373a", req -> {
            String pid = req.param("pid");
            return categories(req, pid == null || pid.isEmpty() ? "0" : pid, pid == null || pid.isEmpty() ? 3 : 2);
        });
        // 商品列表 (分类、品牌、卖场、关键字、类型、推广; 排序 sort 1 综合 2 销量 3 价格, order asc/desc)
        server.on("/api/v1/5db113922d297", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> goods : req.store.list("goods")) {
                if (num(goods.get("kind")) == 0 && listed(req, goods)) {
                    out.add(card(req, goods));
                }
            }
            sort(out, req.intParam("sort", 1), "desc".equals(req.param("order")));
            return Req.page(out, req.intParam("page", 1), PER_PAGE);
        });
        // 积分兑换列表 / 推广商品列表
        server.on("/api/v1/62baf35e5c2e9", req -> kindList(req, 1));
        server.on("/api/v1/6301d3f2949a0", req -> kindList(req, 2));
        // 商品详情 (any kind) / 积分商品详情 / 推广商品详情; a logged-in view leaves a footprint
        server.on("/api/v1/5da6e7013ccbf", req -> detail(req, goods(req, req.need("goods_id")), null));
        server.on("/api/v1/62baf3ad8a8a0", req -> detail(req, goods(req, req.need("goods_id")), 1));
        server.on("/api/v1/6301d426c4ec1", req -> detail(req, goods(req, req.need("goods_id")), 2));
        // 商品页配置: onshelf "0" shows the reviews
        server.on("/api/v1/60e561cd51d26", req -> {
            goods(req, req.need("goods_id"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("onshelf", String.valueOf(req.store.map("mall_config").get("onshelf")));
            return out;
        });
        // 商品评价: tabs with counts, then one page of the chosen tab (type)
        server.on("/api/v1/5def10d71d037", req -> {
            List<Map<String, Object>> comments = comments(goods(req, req.need("goods_id")));
            String type = req.param("type") == null || req.param("type").isEmpty() ? "all" : req.param("type");
            String[][] tabs = {{"全部", "all"}, {"好评", "good"}, {"中评", "middle"}, {"差评", "bad"}, {"有图", "img"}};
            List<Map<String, Object>> tabList = new ArrayList<>();
            List<Map<String, Object>> chosen = null;
            for (String[] tab : tabs) {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> c : comments) {
                    if (inTab(c, tab[1])) {
                        rows.add(withHost(req, c, "head_img", "thumb"));
                    }
                }
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("type_title", tab[0]);
                t.put("type_name", tab[1]);
                t.put("type_count", String.valueOf(rows.size()));
                tabList.add(t);
                if (tab[1].equals(type)) {
                    chosen = rows;
                }
            }
            if (chosen == null) {
                throw new StubServer.Refused("评价类型不存在");
            }
            Map<String, Object> out = Req.page(chosen, req.intParam("page", 1), PER_PAGE);
            out.put("tabList", tabList);
            return out;
        });
        // 加入购物车: a goods with specs needs one of its skus; the cart may not hold more than the stock
        server.onAuth("/api/v1/5dd4e8de8c6c9", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> goods = goods(req, req.need("goods_id"));
            if (num(goods.get("kind")) == 1 || num(goods.get("kind")) == 2) {
                throw new StubServer.Refused("该商品不支持加入购物车");
            }
            Map<String, Object> sku = null;
            if (!rows(goods.get("sku_list")).isEmpty()) {
                String skuId = req.param("sku_id");
                if (skuId == null || skuId.isEmpty()) {
                    throw new StubServer.Refused("请选择规格");
                }
                sku = sku(goods, skuId);
                if (sku == null) {
                    throw new StubServer.Refused("规格不存在");
                }
            }
            int n = req.intParam("num", 0);
            if (n < 1) {
                throw new StubServer.Refused("数量不能小于1");
            }
            Object skuId = sku == null ? "" : sku.get("sku_id");
            Map<String, Object> line = null;
            for (Map<String, Object> row : req.store.findAll("cart", "user_id", user.get("id"))) {
                if (same(row.get("goods_id"), goods.get("id")) && same(row.get("sku_id"), skuId)) {
                    line = row;
                }
            }
            long total = n + (line == null ? 0 : num(line.get("num")));
            if (total > num((sku != null ? sku : goods).get("stock"))) {
                throw new StubServer.Refused("库存不足");
            }
            if (line == null) {
                line = new LinkedHashMap<>();
                line.put("user_id", user.get("id"));
                line.put("goods_id", goods.get("id"));
                line.put("sku_id", skuId);
                line.put("is_choose", 1L);
                req.store.insert("cart", line);
            }
            line.put("num", total);
            return new StubServer.Reply("加入购物车成功", null);
        });
        // 收藏 / 取消收藏 (type 1 商品): answers the state after the tap
        server.onAuth("/api/v1/5d89f462c9c21", req -> {
            Map<String, Object> user = req.user();
            if (req.intParam("type", 1) != 1) {
                throw new StubServer.Refused("收藏类型不存在");
            }
            Map<String, Object> goods = goods(req, req.need("collect_id"));
            Map<String, Object> row = collection(req.store, user.get("id"), goods.get("id"));
            Map<String, Object> out = new LinkedHashMap<>();
            if (row != null) {
                req.store.list("collections").remove(row);
                out.put("is_collection", 0);
                return new StubServer.Reply("取消收藏成功", out);
            }
            row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("type", 1L);
            row.put("collect_id", goods.get("id"));
            row.put("create_time", now());
            req.store.insert("collections", row);
            out.put("is_collection", 1);
            return new StubServer.Reply("收藏成功", out);
        });
        // 收藏列表, newest first
        server.onAuth("/api/v1/5d89f2123b6be", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("collections", "user_id", req.user().get("id"))) {
                Map<String, Object> goods = req.store.find("goods", "id", row.get("collect_id"));
                if (goods == null || !same(row.get("type"), req.intParam("type", 1))) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("aid", String.valueOf(row.get("id")));
                item.put("collect_id", String.valueOf(goods.get("id")));
                item.put("collect_img", host(req, goods.get("thumb")));
                item.put("collect_title", goods.get("name"));
                item.put("collect_num", req.store.findAll("collections", "collect_id", goods.get("id")).size());
                item.put("shop_price", goods.get("shop_price"));
                item.put("market_price", goods.get("market_price"));
                item.put("sales_sum", goods.get("sales_sum"));
                out.add(0, item);
            }
            return Req.page(out, req.intParam("page", 1), PER_PAGE);
        });
        // 取消收藏 (type 1) / 删除足迹 (type 3): aid "1,2", the user's own records only
        server.onAuth("/api/v1/5d8a1c18cf048", req -> {
            int type = req.intParam("type", 0);
            String section = type == 1 ? "collections" : type == 3 ? "footprints" : null;
            if (section == null) {
                throw new StubServer.Refused("类型不存在");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String aid : req.need("aid").split(",")) {
                Map<String, Object> row = req.store.find(section, "id", aid.trim());
                if (row == null || !same(row.get("user_id"), req.user().get("id"))) {
                    throw new StubServer.Refused("记录不存在");
                }
                rows.add(row);
            }
            req.store.list(section).removeAll(rows);
            return new StubServer.Reply(type == 1 ? "取消收藏成功" : "删除成功", null);
        });
        // 我的足迹: newest day first, ten days a page
        server.onAuth("/api/v1/5ff4289075e49", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(req.store.findAll("footprints", "user_id", req.user().get("id")));
            rows.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("time")))
                    .thenComparingLong(r -> num(r.get("id"))).reversed());
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> goods = req.store.find("goods", "id", row.get("goods_id"));
                if (goods == null) {
                    continue;
                }
                Map<String, Object> day = days.isEmpty() ? null : days.get(days.size() - 1);
                if (day == null || !day.get("date").equals(row.get("date"))) {
                    day = new LinkedHashMap<>();
                    day.put("date", row.get("date"));
                    day.put("item", new ArrayList<Map<String, Object>>());
                    days.add(day);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("aid", String.valueOf(row.get("id")));
                item.put("collect_id", String.valueOf(goods.get("id")));
                item.put("collect_img", host(req, goods.get("thumb")));
                item.put("collect_title", goods.get("name"));
                item.put("shop_price", goods.get("shop_price"));
                rows(day.get("item")).add(item);
            }
            return Req.page(days, req.intParam("page", 1), PER_PAGE).get("data");
        });
        // 抢购分类 / 抢购卖场 (cate_id), venues not yet over
        server.on("/api/v1/62a5eafc33d97", req -> req.store.list("snap_categories"));
        server.on("/api/v1/629c4fb7ebc4d", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> venue : req.store.list("snap_venues")) {
                String cate = req.param("cate_id");
                if ((cate != null && !cate.isEmpty() && !same(venue.get("cate_id"), cate))
                        || num(venue.get("end_offset_hours")) <= 0) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(venue.get("id")));
                item.put("name", venue.get("name"));
                item.put("thumb", host(req, venue.get("thumb")));
                item.put("start_at", time(num(venue.get("start_offset_hours"))));
                item.put("end_at", time(num(venue.get("end_offset_hours"))));
                out.add(item);
            }
            return Req.page(out, req.intParam("page", 1), PER_PAGE);
        });
        // 供应商活动 (categoryId = the category's aid), newest first
        server.on("/api/v1/663e1b541d65e", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> act : req.store.list("supplier_activities")) {
                String cate = req.param("categoryId");
                if (cate != null && !cate.isEmpty() && !same(act.get("category_id"), cate)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", act.get("id"));
                item.put("name", act.get("name"));
                item.put("content", act.get("content"));
                List<Object> banner = new ArrayList<>();
                for (Object b : values(act.get("banner"))) {
                    banner.add(host(req, b));
                }
                item.put("banner", banner);
                item.put("brandLogoUrl", host(req, act.get("brandLogoUrl")));
                item.put("startDate", time(num(act.get("start_offset_hours"))));
                out.add(item);
            }
            out.sort(Comparator.comparing((Map<String, Object> a) -> String.valueOf(a.get("startDate"))).reversed());
            return Req.page(out, req.intParam("pageNo", 1), req.intParam("pageSize", PER_PAGE));
        });
        // 供应商活动的商品 (liveId = activity id); sortedModel 1 综合 3 销量 7 价格 9 推荐, sortedType 1 升 2 降
        server.on("/api/v1/663e1160029aa", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> goods : req.store.list("goods")) {
                Map<String, Object> sup = supplier(goods);
                if (sup != null && same(sup.get("activityId"), req.param("liveId")) && named(req, goods)) {
                    out.add(akcCard(req, goods));
                }
            }
            int model = req.intParam("sortedModel", 1);
            sort(out, model == 3 || model == 9 ? 2 : model == 7 ? 3 : 1, req.intParam("sortedType", 2) == 2);
            return Req.page(out, req.intParam("pageNo", 1), req.intParam("pageSize", PER_PAGE));
        });
        // 供应商商品详情 (productId, activeId); a logged-in view leaves a footprint
        server.on("/api/v1/663e14bc6e853", req -> {
            for (Map<String, Object> goods : req.store.list("goods")) {
                Map<String, Object> sup = supplier(goods);
                if (sup != null && same(sup.get("productId"), req.need("productId"))
                        && (req.param("activeId") == null || req.param("activeId").isEmpty() || same(sup.get("activityId"), req.param("activeId")))) {
                    return akcDetail(req, goods);
                }
            }
            throw new StubServer.Refused("商品不存在");
        });
    }

    /**
     * The points an order with source goods_score takes: give_score a piece of each points product
     * in it ({goods_id, num} lines); refused when the user has fewer.
     */
    static long redeemPoints(Req req, List<Map<String, Object>> lines) {
        long needed = 0;
        for (Map<String, Object> line : lines) {
            Map<String, Object> goods = goods(req, line.get("goods_id"));
            if (num(goods.get("kind")) == 1) {
                needed += num(goods.get("give_score")) * num(line.get("num"));
            }
        }
        if (needed > num(req.user().get("score"))) {
            throw new StubServer.Refused("积分不足，兑换需要" + needed + "积分");
        }
        return needed;
    }

    // ---- categories ----

    private static List<Map<String, Object>> categories(Req req, String pid, int depth) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : req.store.findAll("categories", "pid", pid)) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(row.get("id")));
            item.put("aid", String.valueOf(row.get("aid") == null ? "" : row.get("aid")));
            item.put("name", row.get("name"));
            item.put("thumb", host(req, row.get("thumb")));
            item.put("child", depth > 1 ? categories(req, String.valueOf(row.get("id")), depth - 1) : new ArrayList<>());
            out.add(item);
        }
        return out;
    }

    /** Whether category id is cid or lies under it. */
    private static boolean under(Store store, Object id, String cid) {
        for (int i = 0; id != null && i < 5; i++) {
            if (same(id, cid)) {
                return true;
            }
            Map<String, Object> row = store.find("categories", "id", id);
            id = row == null ? null : row.get("pid");
        }
        return false;
    }

    // ---- lists ----

    /** No keyword, or the goods' name holds it. */
    private static boolean named(Req req, Map<String, Object> goods) {
        String keyword = req.param("keyword");
        return keyword == null || keyword.trim().isEmpty()
                || String.valueOf(goods.get("name")).toLowerCase(Locale.ROOT).contains(keyword.trim().toLowerCase(Locale.ROOT));
    }

    /** The filters of the goods list; is_vip 1 keeps the VIP goods only; sku_id is not a goods property here. */
    private static boolean listed(Req req, Map<String, Object> goods) {
        if (!named(req, goods) || "1".equals(req.param("is_vip")) && !same(goods.get("is_vip"), 1)) {
            return false;
        }
        String type = req.param("goods_type");
        if (type != null && !type.isEmpty() && !"0".equals(type)) {
            boolean tagged = false;
            for (Object t : values(goods.get("types"))) {
                tagged |= same(t, type);
            }
            if (!tagged) {
                return false;
            }
        }
        String cid = req.param("cid");
        if (cid != null && !cid.isEmpty() && !under(req.store, goods.get("cid"), cid)) {
            return false;
        }
        return matches(req, goods, "brand_id", "brand_id") && matches(req, goods, "activity_id", "activity_id")
                && matches(req, goods, "is_promotion", "is_promotion");
    }

    private static boolean matches(Req req, Map<String, Object> goods, String param, String field) {
        String value = req.param(param);
        return value == null || value.isEmpty() || same(goods.get(field), value);
    }

    private static Map<String, Object> kindList(Req req, int kind) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> goods : req.store.list("goods")) {
            if (num(goods.get("kind")) == kind) {
                out.add(card(req, goods));
            }
        }
        sort(out, req.intParam("sort", 1), "desc".equals(req.param("order")));
        return Req.page(out, req.intParam("page", 1), PER_PAGE);
    }

    /** sort 1 by id, 2 by sales_sum, 3 by price (shop_price or price). */
    private static void sort(List<Map<String, Object>> rows, int sort, boolean desc) {
        Comparator<Map<String, Object>> by;
        if (sort == 2) {
            by = Comparator.comparingLong(r -> num(r.get("sales_sum")));
        } else if (sort == 3) {
            by = Comparator.comparing(r -> money(r.get(r.containsKey("shop_price") ? "shop_price" : "price")));
        } else {
            by = Comparator.comparingLong(r -> num(r.get(r.containsKey("id") ? "id" : "productId")));
            desc = false;
        }
        rows.sort(desc ? by.reversed() : by);
    }

    /** A list card as CommodityListBean reads it. */
    private static Map<String, Object> card(Req req, Map<String, Object> goods) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(goods.get("id")));
        for (String key : new String[]{"name", "shop_price", "market_price", "sales_sum", "is_promotion", "discounts", "score",
                "give_score", "commission", "promote_amount", "description"}) {
            if (goods.containsKey(key)) {
                out.put(key, goods.get(key));
            }
        }
        out.put("thumb", host(req, goods.get("thumb")));
        return out;
    }

    // ---- goods pages ----

    private static Map<String, Object> detail(Req req, Map<String, Object> goods, Integer kind) {
        if (kind != null && num(goods.get("kind")) != kind) {
            throw new StubServer.Refused("商品不存在");
        }
        footprint(req, goods);
        Map<String, Object> out = new LinkedHashMap<>(goods);
        out.remove("comments");
        out.remove("supplier");
        out.put("id", String.valueOf(goods.get("id")));
        out.put("thumb", host(req, goods.get("thumb")));
        List<Object> images = new ArrayList<>();
        for (Object image : values(goods.get("images"))) {
            images.add(host(req, image));
        }
        out.put("images", images);
        out.put("is_spec", rows(goods.get("spec_list")).isEmpty() ? 0 : 1);
        List<Map<String, Object>> comments = comments(goods);
        List<Map<String, Object>> preview = new ArrayList<>();
        int good = 0;
        for (Map<String, Object> c : comments) {
            if (preview.size() < 2) {
                preview.add(withHost(req, c, "head_img", "thumb"));
            }
            good += num(c.get("star")) >= 4 ? 1 : 0;
        }
        out.put("comment", preview);
        out.put("comment_total", comments.size());
        out.put("praise_rate", comments.isEmpty() ? 0 : Math.round(100f * good / comments.size()));
        out.put("is_collect", collection(req.store, req.userIdOrNull(), goods.get("id")) != null ? 1 : 0);
        BigDecimal freight = money(goods.get("express_price"));
        out.put("freight_name", freight.signum() > 0 ? "¥" + freight.setScale(2) : "包邮");
        out.put("freight_explain", req.store.map("mall_config").get("freight_explain"));
        Map<String, Object> venue = goods.get("activity_id") == null ? null : req.store.find("snap_venues", "id", goods.get("activity_id"));
        if (venue != null && num(venue.get("start_offset_hours")) <= 0 && num(venue.get("end_offset_hours")) > 0) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("end_at", time(num(venue.get("end_offset_hours"))));
            out.put("activity_info", info);
        } else {
            out.put("activity_info", null);
        }
        out.put("share_link", req.host + "/share/goods?id=" + goods.get("id"));
        return out;
    }

    /** A supplier product card as CommodityListBeanAkc reads it. */
    private static Map<String, Object> akcCard(Req req, Map<String, Object> goods) {
        Map<String, Object> sup = supplier(goods);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("activityId", sup.get("activityId"));
        out.put("productId", sup.get("productId"));
        out.put("spuId", sup.get("spuId"));
        out.put("status", 1);
        out.put("name", goods.get("name"));
        out.put("description", goods.get("description"));
        out.put("brandUrl", host(req, goods.get("thumb")));
        out.put("price", goods.get("shop_price"));
        out.put("tagPrice", goods.get("market_price"));
        out.put("settlementPrice", goods.get("shop_price"));
        out.put("profit", "0");
        out.put("videoUrl", "");
        out.put("videoCoverUrl", "");
        List<Object> pictures = new ArrayList<>();
        for (Object image : values(goods.get("images"))) {
            pictures.add(host(req, image));
        }
        out.put("picture", pictures);
        out.put("sales_sum", goods.get("sales_sum"));
        out.put("lowPrice", null);
        out.put("npieceXPrice", null);
        return out;
    }

    /** A supplier product page as CommodityDetBeanAkc reads it; its skus carry their spec values. */
    private static Map<String, Object> akcDetail(Req req, Map<String, Object> goods) {
        footprint(req, goods);
        Map<String, Object> sup = supplier(goods);
        Map<String, Object> out = akcCard(req, goods);
        out.remove("sales_sum");
        out.put("goods_id", String.valueOf(goods.get("id")));
        out.put("brandSizeUrl", "");
        out.put("detailUrls", out.get("picture"));
        out.put("share_link", req.host + "/share/goods?id=" + goods.get("id"));
        out.put("is_collect", collection(req.store, req.userIdOrNull(), goods.get("id")) != null ? 1 : 0);
        out.put("refundInsurance", Boolean.TRUE.equals(sup.get("refundInsurance")));
        out.put("isExchangeRefundGoods", num(sup.get("isExchangeRefundGoods")));
        out.put("promoTags", rows(sup.get("promoTags")));
        List<Map<String, Object>> attributes = new ArrayList<>();
        Map<Long, Map<String, Object>> byValueId = new LinkedHashMap<>();
        for (Map<String, Object> spec : rows(goods.get("spec_list"))) {
            for (Map<String, Object> value : rows(spec.get("spec_value"))) {
                Map<String, Object> attribute = new LinkedHashMap<>();
                attribute.put("attributeName", spec.get("name"));
                attribute.put("attributeValue", value.get("item"));
                attributes.add(attribute);
                byValueId.put(num(value.get("id")), attribute);
            }
        }
        out.put("skusAttributeList", attributes);
        List<Map<String, Object>> skus = new ArrayList<>();
        for (Map<String, Object> sku : rows(goods.get("sku_list"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("skuId", String.valueOf(sku.get("sku_id")));
            item.put("price", sku.get("shop_price"));
            item.put("tagPrice", sku.get("market_price"));
            item.put("settlementPrice", sku.get("shop_price"));
            item.put("leftStoreNum", sku.get("stock"));
            List<Map<String, Object>> values = new ArrayList<>();
            for (String id : String.valueOf(sku.get("key")).split("_")) {
                values.add(byValueId.get(num(id)));
            }
            item.put("attributeList", values);
            skus.add(item);
        }
        out.put("skuList", skus);
        return out;
    }

    /** A logged-in view of a goods page: today's footprint of that goods, moved to now. */
    private static void footprint(Req req, Map<String, Object> goods) {
        Object userId = req.userIdOrNull();
        if (userId == null) {
            return;
        }
        String now = now();
        String day = now.substring(0, 10);
        Map<String, Object> row = null;
        for (Map<String, Object> r : req.store.findAll("footprints", "user_id", userId)) {
            if (same(r.get("goods_id"), goods.get("id")) && day.equals(r.get("date"))) {
                row = r;
            }
        }
        if (row == null) {
            row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("goods_id", goods.get("id"));
            row.put("date", day);
            req.store.insert("footprints", row);
        }
        row.put("time", now);
    }

    private static boolean inTab(Map<String, Object> c, String tab) {
        long star = num(c.get("star"));
        switch (tab) {
            case "good":
                return star >= 4;
            case "middle":
                return star == 3;
            case "bad":
                return star <= 2;
            case "img":
                return !values(c.get("thumb")).isEmpty() || !String.valueOf(c.get("video") == null ? "" : c.get("video")).isEmpty();
            default:
                return true;
        }
    }

    // ---- store ----

    static Map<String, Object> goods(Req req, Object id) {
        Map<String, Object> goods = req.store.find("goods", "id", clean(id));
        if (goods == null) {
            throw new StubServer.Refused("商品不存在");
        }
        return goods;
    }

    private static Map<String, Object> sku(Map<String, Object> goods, Object skuId) {
        for (Map<String, Object> sku : rows(goods.get("sku_list"))) {
            if (same(sku.get("sku_id"), skuId)) {
                return sku;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> supplier(Map<String, Object> goods) {
        return goods.get("supplier") instanceof Map ? (Map<String, Object>) goods.get("supplier") : null;
    }

    private static List<Map<String, Object>> comments(Map<String, Object> goods) {
        return rows(goods.get("comments"));
    }

    private static Map<String, Object> collection(Store store, Object userId, Object goodsId) {
        if (userId == null) {
            return null;
        }
        for (Map<String, Object> row : store.findAll("collections", "user_id", userId)) {
            if (same(row.get("collect_id"), goodsId) && same(row.get("type"), 1)) {
                return row;
            }
        }
        return null;
    }

    // ---- values ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> values(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    /** A copy of the row with the image fields pointing at the stand-in. */
    private static Map<String, Object> withHost(Req req, Map<String, Object> row, String... keys) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        for (String key : keys) {
            if (out.get(key) instanceof List) {
                List<Object> list = new ArrayList<>();
                for (Object v : values(out.get(key))) {
                    list.add(host(req, v));
                }
                out.put(key, list);
            } else {
                out.put(key, host(req, out.get(key)));
            }
        }
        return out;
    }

    private static String host(Req req, Object path) {
        String p = path == null ? "" : String.valueOf(path);
        return p.startsWith("/") ? req.host + p : p;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm:ss" hours from now. */
    private static String time(long hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + hours * 3600_000L));
    }

    private static String clean(Object value) {
        return String.valueOf(value).replaceAll("\\.0$", "");
    }

    private static boolean same(Object a, Object b) {
        return clean(a == null ? "" : a).equals(clean(b == null ? "" : b));
    }

    private static long num(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
