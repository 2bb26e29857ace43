package com.ixvera.stubserver.areas;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: orders after checkout and their after-sale (OrderRequestApi).
 * Orders are the rows BuyArea creates in section "orders"; this area moves them on:
 * status 0 unpaid -> -1 cancelled (by the user with a reason, or when cancel_time has passed; the
 * stock, frozen money and points go back), 1 paid -> 2 shipped (a seller action: {@link #ship}) -> 3
 * received (by the user, or when order_receive_time has passed) -> 4 reviewed (the reviews go on
 * the product, goods row "comments"); an after-sale request puts the order in 5, a completed one
 * in 6, a revoked or rejected one back where it was ("status_before_refund"). Added to the order
 * row: shipping {company_id, company, code, logo, express_no, traces [{AcceptStation, AcceptTime}]
 * newest first}, order_receive_time, cancel_reason, refund_id, is_delete.
 * <p>
 * After-sale requests (section "refunds"): {id, server_no, user_id, order_sn, goods_id, sku_id,
 * num, refund_type (1 refund only, 2 return and refund, 3 exchange), refund_reason,
 * refund_content, refund_picture (uploaded image ids, "1,2"), refund_money, refund_freeze_money,
 * status (0 waiting for the seller, 1 goods to be sent back, 2 sent back, 3 done, -1 rejected,
 * -2 revoked), refund_reject, create_time, cancel_time, refund_time, express_company_id,
 * express_no, express_phone, express_content, express_thumb, traces, is_delete}. The seller's
 * side ({@link #agreeRefund}, {@link #rejectRefund}, {@link #finishRefund}) and the shipping are
 * also served under /seller/... for the start. Each change the user should hear of becomes an
 * order message (section "messages", msgtype 2).
 */
public class OrderArea implements StubServer.Area {
    /** Days after shipping until receipt is confirmed on the user's behalf. */
    static final int AUTO_RECEIVE_DAYS = 10;

    private static final Gson GSON = new Gson();

    @Override
    public void register(StubServer server) {
        // 订单列表 type: all unpay unship unreceive finish evaluate cancel
        server.onAuth("/api/v1/5dd519b898b4a", req -> {
            String type = req.param("type") == null ? "all" : req.param("type");
            Integer status = null;
            switch (type) {
                case "unpay": status = 0; break;
                case "unship": status = 1; break;
                case "unreceive": status = 2; break;
                case "evaluate": status = 3; break;
                case "finish": status = 4; break;
                case "cancel": status = -1; break;
                case "all": case "": break;
                default: throw new StubServer.Refused("订单类型错误");
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> order : ownOrders(req)) {
                if (status == null || num(order.get("status")) == status) {
                    out.add(listItem(req, order));
                }
            }
            return Req.page(out, req.intParam("page", 1), req.intParam("list_rows", 10));
        });
        // 退款/售后列表
        server.onAuth("/api/v1/5f72db26e6259", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map<String, Object>> refunds = req.store.findAll("refunds", "user_id", req.user().get("id"));
            for (int i = refunds.size() - 1; i >= 0; i--) {
                if (num(refunds.get(i).get("is_delete")) == 0) {
                    out.add(refundItem(req, refunds.get(i)));
                }
            }
            return Req.page(out, req.intParam("page", 1), req.intParam("list_rows", 10));
        });
        // 订单详情
        server.onAuth("/api/v1/5d88ab98cbb1f", req -> detail(req, ownOrder(req)));
        // 提醒发货
        server.onAuth("/api/v1/5dd631e6d9ea8", req -> {
            Map<String, Object> order = ownOrder(req);
            if (num(order.get("status")) != 1) {
                throw new StubServer.Refused("只有待发货的订单可以提醒发货");
            }
            order.put("remind_time", now());
            return new StubServer.Reply("已提醒商家尽快发货", null);
        });
        // 确认收货
        server.onAuth("/api/v1/5dd63212b1c1b", req -> {
            Map<String, Object> order = ownOrder(req);
            if (num(order.get("status")) != 2) {
                throw new StubServer.Refused("只有待收货的订单可以确认收货");
            }
            receive(order, "您已确认收货");
            return new StubServer.Reply("确认收货成功", null);
        });
        // 取消订单/申请售后的原因 type: 1 售后 2 取消
        server.onAuth("/api/v1/5ff677038962c", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("order_reasons", "type", req.intParam("type", 0))) {
                Map<String, Object> reason = new LinkedHashMap<>();
                reason.put("id", row.get("id"));
                reason.put("reason", row.get("reason"));
                out.add(reason);
            }
            return out;
        });
        // 取消订单：只有未付款的订单可以取消
        server.onAuth("/api/v1/5ddcb385e1ccd", req -> {
            Map<String, Object> order = ownOrder(req);
            int status = num(order.get("status"));
            if (status != 0) {
                throw new StubServer.Refused(status > 0 ? "订单已付款，不能取消" : "订单已取消");
            }
            Map<String, Object> reason = req.store.find("order_reasons", "id", req.need("return_id"));
            if (reason == null || num(reason.get("type")) != 2) {
                throw new StubServer.Refused("请选择取消原因");
            }
            cancel(req.store, order, String.valueOf(reason.get("reason")));
            return new StubServer.Reply("订单已取消", null);
        });
        // 删除售后记录：处理完的才能删
        server.onAuth("/api/v1/60cd8aacc535d", req -> {
            Map<String, Object> refund = ownRefund(req);
            if (active(refund)) {
                throw new StubServer.Refused("售后处理中，不能删除");
            }
            refund.put("is_delete", 1);
            return new StubServer.Reply("删除成功", null);
        });
        // 删除订单：已取消、已完成、售后完成的才能删
        server.onAuth("/api/v1/5dd6330bae65c", req -> {
            Map<String, Object> order = ownOrder(req);
            int status = num(order.get("status"));
            if (status != -1 && status != 4 && status != 6) {
                throw new StubServer.Refused("订单进行中，不能删除");
            }
            order.put("is_delete", 1);
            return new StubServer.Reply("删除成功", null);
        });
        // 物流：退货（server_no）、某件商品（express_no）或整单（order_sn）
        server.onAuth("/api/v1/5dd890cc4f3c6", req -> {
            if (req.param("server_no") != null) {
                Map<String, Object> refund = req.store.find("refunds", "server_no", req.param("server_no"));
                if (refund == null || !mine(req, refund) || empty(refund.get("express_no"))) {
                    throw new StubServer.Refused("暂无物流信息");
                }
                Map<String, Object> company = req.store.find("express_companies", "id", refund.get("express_company_id"));
                return logistics(company, String.valueOf(refund.get("express_no")), list(refund.get("traces")));
            }
            Map<String, Object> order = ownOrder(req);
            Map<String, Object> shipping = map(order.get("shipping"));
            if (shipping == null || (req.param("express_no") != null && !req.param("express_no").equals(shipping.get("express_no")))) {
                throw new StubServer.Refused("暂无物流信息");
            }
            Map<String, Object> company = req.store.find("express_companies", "id", shipping.get("company_id"));
            return logistics(company, String.valueOf(shipping.get("express_no")), list(shipping.get("traces")));
        });
        // 申请售后
        server.onAuth("/api/v1/5dd632ac90043", req -> {
            Map<String, Object> order = ownOrder(req);
            int status = num(order.get("status"));
            if (status == 0 || status == -1) {
                throw new StubServer.Refused("订单未付款，不能申请售后");
            }
            Map<String, Object> line = line(order, req.need("goods_id"), req.param("sku_id"));
            if (num(line.get("nonrefundable")) == 1 || "goods_score".equals(source(order, line)) || "goods_promote".equals(source(order, line))) {
                throw new StubServer.Refused("该商品不支持售后");
            }
            for (Map<String, Object> other : req.store.findAll("refunds", "order_sn", order.get("order_sn"))) {
                if (same(other.get("goods_id"), line.get("goods_id")) && same(other.get("sku_id"), line.get("sku_id"))
                        && (active(other) || num(other.get("status")) == 3)) {
                    throw new StubServer.Refused(active(other) ? "该商品售后处理中" : "该商品已完成售后");
                }
            }
            Map<String, Object> refund = new LinkedHashMap<>();
            refund.put("user_id", req.user().get("id"));
            refund.put("order_sn", order.get("order_sn"));
            refund.put("goods_id", line.get("goods_id"));
            refund.put("sku_id", line.get("sku_id"));
            fillRefund(req, order, line, refund);
            refund.put("status", 0);
            refund.put("create_time", now());
            req.store.insert("refunds", refund);
            refund.put("server_no", "SH" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", num(refund.get("id"))));
            if (status < 5) {
                order.put("status_before_refund", status);
            }
            order.put("refund_id", refund.get("id"));
            settle(req.store, order);
            return new StubServer.Reply("申请成功，请等待商家处理", null);
        });
        // 修改售后申请：待处理或被驳回的可以修改，修改后重新等待处理
        server.onAuth("/api/v1/6100b59feaaa4", req -> {
            Map<String, Object> refund = req.store.find("refunds", "id", req.need("server_no"));
            if (refund == null || !mine(req, refund) || num(refund.get("is_delete")) == 1) {
                throw new StubServer.Refused("售后申请不存在");
            }
            if (num(refund.get("status")) != 0 && num(refund.get("status")) != -1) {
                throw new StubServer.Refused("商家已处理，不能修改");
            }
            Map<String, Object> order = req.store.find("orders", "order_sn", refund.get("order_sn"));
            fillRefund(req, order, line(order, refund.get("goods_id"), refund.get("sku_id")), refund);
            refund.put("status", 0);
            refund.put("refund_reject", "");
            order.put("refund_id", refund.get("id"));
            settle(req.store, order);
            return new StubServer.Reply("修改成功，请等待商家处理", null);
        });
        // 售后详情
        server.onAuth("/api/v1/5ec4ea8cd41bd", req -> refundDetail(req, ownRefund(req)));
        // 撤销售后申请：寄回商品之前可以撤销
        server.onAuth("/api/v1/5ec7395785d31", req -> {
            Map<String, Object> refund = ownRefund(req);
            int status = num(refund.get("status"));
            if (status != 0 && !(status == 1 && empty(refund.get("express_no")))) {
                throw new StubServer.Refused("当前状态不能撤销");
            }
            refund.put("status", -2);
            refund.put("cancel_time", now());
            settle(req.store, req.store.find("orders", "order_sn", refund.get("order_sn")));
            return new StubServer.Reply("撤销成功", null);
        });
        // 填写退货物流
        server.onAuth("/api/v1/5ec6539b3aa45", req -> {
            Map<String, Object> refund = ownRefund(req);
            if (num(refund.get("status")) != 1 || !empty(refund.get("express_no"))) {
                throw new StubServer.Refused("当前状态不需要填写退货物流");
            }
            Map<String, Object> company = req.store.find("express_companies", "id", req.need("express_company_id"));
            if (company == null) {
                throw new StubServer.Refused("请选择物流公司");
            }
            refund.put("express_company_id", company.get("id"));
            refund.put("express_no", req.need("express_no").trim());
            refund.put("express_phone", req.need("express_phone").trim());
            refund.put("express_thumb", req.need("express_thumb"));
            refund.put("express_content", req.param("express_content") == null ? "" : req.param("express_content"));
            List<Map<String, Object>> traces = new ArrayList<>();
            traces.add(trace("【" + company.get("name") + "】买家已寄出退货，运单号 " + refund.get("express_no")));
            refund.put("traces", traces);
            refund.put("status", 2);
            return new StubServer.Reply("提交成功", null);
        });
        // 评价：待评价的订单，评价写到商品上
        server.onAuth("/api/v1/5dd6325e6face", req -> {
            Map<String, Object> order = ownOrder(req);
            if (num(order.get("status")) != 3) {
                throw new StubServer.Refused("只有待评价的订单可以评价");
            }
            List<Map<String, Object>> comments;
            try {
                comments = GSON.fromJson(req.need("goods_comment"), new TypeToken<List<Map<String, Object>>>() {
                }.getType());
            } catch (JsonParseException e) {
                throw new StubServer.Refused("评价内容格式错误");
            }
            if (comments == null || comments.isEmpty()) {
                throw new StubServer.Refused("请填写评价");
            }
            List<Object[]> reviews = new ArrayList<>();
            for (Map<String, Object> in : comments) {
                Map<String, Object> line = line(order, in.get("goods_id"), in.get("sku_id"));
                int star = num(in.get("star"));
                if (star < 1 || star > 5) {
                    throw new StubServer.Refused("请为商品评分");
                }
                Map<String, Object> goods = req.store.find("goods", "id", clean(line.get("goods_id")));
                if (goods == null) {
                    throw new StubServer.Refused("商品不存在");
                }
                reviews.add(new Object[]{goods, review(req, line, in, star)});
            }
            for (Object[] review : reviews) {
                Map<String, Object> goods = (Map<String, Object>) review[0];
                List<Map<String, Object>> list = list(goods.get("comments"));
                list.add(0, (Map<String, Object>) review[1]);
                goods.put("comments", list);
            }
            order.put("status", 4);
            order.put("evaluate_time", now());
            return new StubServer.Reply("评价成功", null);
        });
        // 物流公司
        server.onAuth("/api/v1/5ec6549885e21", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : req.store.list("express_companies")) {
                Map<String, Object> company = new LinkedHashMap<>();
                company.put("id", row.get("id"));
                company.put("name", row.get("name"));
                out.add(company);
            }
            return out;
        });
        // 订单消息（msgtype 2）等分类消息，新的在前
        server.onAuth("/api/v1/5cc56966e9287", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> message : req.store.findAll("messages", "user_id", req.user().get("id"))) {
                if (num(message.get("msgtype")) == req.intParam("msgtype", 0)) {
                    Map<String, Object> row = new LinkedHashMap<>(message);
                    if (String.valueOf(row.get("thumb")).startsWith("/")) {
                        row.put("thumb", req.host + row.get("thumb"));
                    }
                    out.add(0, row);
                }
            }
            return Req.page(out, req.intParam("page", 1), 10);
        });

        // ---- the seller's side (no user token) ----
        server.on("/seller/order/ship", req -> {
            ship(req.store, req.need("order_sn"), req.intParam("express_company_id", 1), req.need("express_no"));
            return null;
        });
        server.on("/seller/refund/agree", req -> {
            agreeRefund(req.store, req.intParam("id", 0));
            return null;
        });
        server.on("/seller/refund/reject", req -> {
            rejectRefund(req.store, req.intParam("id", 0), req.need("reason"));
            return null;
        });
        server.on("/seller/refund/finish", req -> {
            finishRefund(req.store, req.intParam("id", 0));
            return null;
        });
    }

    // ---- the seller's actions ----

    /** Ships a paid order: status 2, the shipment's first trace, auto-receipt in AUTO_RECEIVE_DAYS. */
    public static void ship(Store store, String orderSn, int companyId, String expressNo) {
        synchronized (store) {
            Map<String, Object> order = store.find("orders", "order_sn", orderSn);
            if (order == null || num(order.get("status")) != 1) {
                throw new StubServer.Refused("只有待发货的订单可以发货");
            }
            Map<String, Object> company = store.find("express_companies", "id", companyId);
            if (company == null) {
                throw new StubServer.Refused("物流公司不存在");
            }
            Map<String, Object> shipping = new LinkedHashMap<>();
            shipping.put("company_id", company.get("id"));
            shipping.put("express_no", expressNo);
            List<Map<String, Object>> traces = new ArrayList<>();
            traces.add(trace("【" + company.get("name") + "】商家已发货，运单号 " + expressNo));
            shipping.put("traces", traces);
            order.put("shipping", shipping);
            for (Map<String, Object> line : lines(order)) {
                line.put("express_no", expressNo);
            }
            order.put("status", 2);
            order.put("ship_time", now());
            order.put("order_receive_time", System.currentTimeMillis() / 1000 + AUTO_RECEIVE_DAYS * 24L * 3600);
            notifyUser(store, order, "订单已发货", "您的订单 " + orderSn + " 已由" + company.get("name") + "发出，运单号 " + expressNo);
        }
    }

    /** Agrees: a refund-only request is refunded at once; a return or exchange waits for the goods. */
    public static void agreeRefund(Store store, int id) {
        synchronized (store) {
            Map<String, Object> refund = pending(store, id, 0);
            if (num(refund.get("refund_type")) == 1) {
                finish(store, refund);
            } else {
                refund.put("status", 1);
                notifyUser(store, order(store, refund), "售后申请已同意", "商家已同意您的售后申请，请寄回商品并填写退货物流");
            }
        }
    }

    /** Rejects a waiting request with a reason; the order goes back to where it was. */
    public static void rejectRefund(Store store, int id, String reason) {
        synchronized (store) {
            Map<String, Object> refund = pending(store, id, 0);
            refund.put("status", -1);
            refund.put("refund_reject", reason);
            settle(store, order(store, refund));
            notifyUser(store, order(store, refund), "售后申请被驳回", "驳回原因：" + reason);
        }
    }

    /** The returned goods have arrived: refunds (or exchanges) and completes the request. */
    public static void finishRefund(Store store, int id) {
        synchronized (store) {
            finish(store, pending(store, id, 2));
        }
    }

    private static void finish(Store store, Map<String, Object> refund) {
        Map<String, Object> order = order(store, refund);
        refund.put("status", 3);
        refund.put("refund_time", now());
        if (num(refund.get("refund_type")) != 3) {
            Map<String, Object> user = store.find("users", "id", refund.get("user_id"));
            if (user != null && "余额支付".equals(order.get("pay_type"))) {
                user.put("user_money", text(money(user.get("user_money")).add(money(refund.get("refund_money")))));
                WalletArea.log(store, user.get("id"), "money", "售后退款", money(refund.get("refund_money")));
            }
            if (user != null) {
                user.put("freeze_money", text(money(user.get("freeze_money")).add(money(refund.get("refund_freeze_money")))));
                WalletArea.log(store, user.get("id"), "freeze", "售后退回", money(refund.get("refund_freeze_money")));
            }
        }
        settle(store, order);
        notifyUser(store, order, "售后已完成", num(refund.get("refund_type")) == 3 ? "您的换货已完成"
                : "退款 ¥" + refund.get("refund_money") + " 已退回您的账户");
    }

    private static Map<String, Object> pending(Store store, int id, int status) {
        Map<String, Object> refund = store.find("refunds", "id", id);
        if (refund == null || num(refund.get("status")) != status) {
            throw new StubServer.Refused("售后申请不在可处理的状态");
        }
        return refund;
    }

    // ---- order state ----

    /** The caller's order named by order_sn (not deleted), its timed changes applied. */
    private static Map<String, Object> ownOrder(Req req) {
        Map<String, Object> order = req.store.find("orders", "order_sn", req.need("order_sn"));
        if (order == null || !mine(req, order) || num(order.get("is_delete")) == 1) {
            throw new StubServer.Refused("订单不存在");
        }
        tick(req.store, order);
        return order;
    }

    /** The caller's orders, newest first, their timed changes applied. */
    private static List<Map<String, Object>> ownOrders(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> order : req.store.findAll("orders", "user_id", req.user().get("id"))) {
            if (num(order.get("is_delete")) == 0) {
                tick(req.store, order);
                out.add(0, order);
            }
        }
        return out;
    }

    /** An unpaid order past cancel_time is cancelled; a shipped one past order_receive_time is received. */
    static void tick(Store store, Map<String, Object> order) {
        long now = System.currentTimeMillis() / 1000;
        int status = num(order.get("status"));
        if (status == 0 && order.get("cancel_time") != null && seconds(order.get("cancel_time")) <= now) {
            cancel(store, order, "超时未支付");
        } else if (status == 2 && order.get("order_receive_time") != null && seconds(order.get("order_receive_time")) <= now) {
            receive(order, "超时自动确认收货");
        }
    }

    /** Cancelled: the stock and the frozen money the order took go back. */
    private static void cancel(Store store, Map<String, Object> order, String reason) {
        for (Map<String, Object> line : lines(order)) {
            Map<String, Object> goods = store.find("goods", "id", clean(line.get("goods_id")));
            if (goods == null) {
                continue;
            }
            int n = num(line.get("num"));
            if (goods.get("sku_list") instanceof List) {
                for (Map<String, Object> sku : (List<Map<String, Object>>) goods.get("sku_list")) {
                    if (!empty(line.get("sku_id")) && same(sku.get("sku_id"), line.get("sku_id"))) {
                        sku.put("stock", (long) num(sku.get("stock")) + n);
                    }
                }
            }
            if (goods.get("stock") != null) {
                goods.put("stock", (long) num(goods.get("stock")) + n);
            }
        }
        Map<String, Object> user = store.find("users", "id", order.get("user_id"));
        if (user != null && !empty(order.get("freeze_money_used"))) {
            user.put("freeze_money", text(money(user.get("freeze_money")).add(money(order.get("freeze_money_used")))));
            WalletArea.log(store, user.get("id"), "freeze", "取消订单退回", money(order.get("freeze_money_used")));
        }
        if (user != null && num(order.get("score_used")) > 0) {
            user.put("score", (long) num(user.get("score")) + num(order.get("score_used")));
            WalletArea.scoreLog(store, user.get("id"), "取消订单退回积分", num(order.get("score_used")));
        }
        order.put("status", -1);
        order.put("cancel_reason", reason);
        order.put("cancel_done_time", now());
    }

    private static void receive(Map<String, Object> order, String station) {
        Map<String, Object> shipping = map(order.get("shipping"));
        if (shipping != null) {
            List<Map<String, Object>> traces = list(shipping.get("traces"));
            traces.add(0, trace(station + "，已签收"));
            shipping.put("traces", traces);
        }
        order.put("status", 3);
        order.put("receive_time", now());
    }

    /** After an after-sale change: 5 while one is open, 6 once one is done, else back to where it was. */
    private static void settle(Store store, Map<String, Object> order) {
        boolean open = false;
        boolean done = false;
        for (Map<String, Object> refund : store.findAll("refunds", "order_sn", order.get("order_sn"))) {
            open |= active(refund);
            done |= num(refund.get("status")) == 3;
        }
        if (open) {
            order.put("status", 5);
        } else if (done) {
            order.put("status", 6);
        } else if (order.get("status_before_refund") != null) {
            order.put("status", num(order.get("status_before_refund")));
        }
    }

    /** Waiting for the seller, for the goods, or for the refund. */
    private static boolean active(Map<String, Object> refund) {
        int status = num(refund.get("status"));
        return status >= 0 && status <= 2;
    }

    private static void notifyUser(Store store, Map<String, Object> order, String title, String content) {
        List<Map<String, Object>> lines = lines(order);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("user_id", order.get("user_id"));
        message.put("msgtype", 2);
        message.put("title", title);
        message.put("description", content);
        message.put("content", content);
        message.put("thumb", lines.isEmpty() ? "" : lines.get(0).get("goods_thumb"));
        message.put("from", "订单助手");
        message.put("order_sn", order.get("order_sn"));
        message.put("create_time", now());
        store.insert("messages", message);
    }

    // ---- what the app reads ----

    private static Map<String, Object> listItem(Req req, Map<String, Object> order) {
        int status = num(order.get("status"));
        Map<String, Object> out = new LinkedHashMap<>();
        int refundId = num(order.get("refund_id"));
        // 售后中/售后完成的订单，列表把 id 当售后单 id 交给退款详情
        out.put("id", status >= 5 && refundId != 0 ? refundId : order.get("id"));
        out.put("refundId", refundId);
        out.put("order_sn", order.get("order_sn"));
        out.put("status", status);
        out.put("stop_refund", stopRefund(req.store, order) ? 1 : 0);
        out.put("payable_money", order.get("payable_money"));
        out.put("real_money", order.get("real_money"));
        out.put("create_time", order.get("create_time"));
        out.put("cancel_time", String.valueOf(seconds(order.get("cancel_time"))));
        out.put("refund_reason", "");
        out.put("status_title", "");
        out.put("refund_type_title", "");
        out.put("goods", goods(order, lines(order)));
        return out;
    }

    private static Map<String, Object> detail(Req req, Map<String, Object> order) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> info = map(order.get("order_info"));
        out.put("order_sn", order.get("order_sn"));
        out.put("status", num(order.get("status")));
        out.put("aid", info == null ? 0 : num(info.get("address_id")));
        out.put("is_akc", num(order.get("is_akc")));
        out.put("cancel_time", String.valueOf(seconds(order.get("cancel_time"))));
        out.put("create_time", order.get("create_time"));
        out.put("order_receive_time", order.get("order_receive_time") == null ? "" : String.valueOf(seconds(order.get("order_receive_time"))));
        out.put("order_money", order.get("order_money"));
        out.put("payable_money", order.get("payable_money"));
        out.put("real_money", order.get("real_money"));
        out.put("reduce_money", order.get("reduce_money"));
        out.put("pay_type", order.get("pay_type"));
        out.put("pay_time", order.get("pay_time"));
        out.put("order_info", info);
        out.put("order_goods_list", goods(order, lines(order)));
        return out;
    }

    /** The order's lines as GoodsItemBean reads them; a line's source is its order's. */
    private static List<Map<String, Object>> goods(Map<String, Object> order, List<Map<String, Object>> lines) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> item = new LinkedHashMap<>(line);
            item.put("source", source(order, line));
            item.put("goods_id", clean(line.get("goods_id")));
            item.put("sku_id", clean(line.get("sku_id")));
            item.put("num", num(line.get("num")));
            item.put("nonrefundable", num(line.get("nonrefundable")));
            out.add(item);
        }
        return out;
    }

    /** Nothing left to apply for: every line is nonrefundable or has an open or finished after-sale. */
    private static boolean stopRefund(Store store, Map<String, Object> order) {
        for (Map<String, Object> line : lines(order)) {
            boolean taken = num(line.get("nonrefundable")) == 1;
            for (Map<String, Object> refund : store.findAll("refunds", "order_sn", order.get("order_sn"))) {
                taken |= same(refund.get("goods_id"), line.get("goods_id")) && same(refund.get("sku_id"), line.get("sku_id"))
                        && (active(refund) || num(refund.get("status")) == 3);
            }
            if (!taken) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, Object> refundItem(Req req, Map<String, Object> refund) {
        Map<String, Object> order = order(req.store, refund);
        Map<String, Object> line = line(order, refund.get("goods_id"), refund.get("sku_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", refund.get("id"));
        out.put("refundId", refund.get("id"));
        out.put("order_sn", refund.get("order_sn"));
        out.put("status", num(refund.get("status")));
        out.put("stop_refund", 1);
        out.put("payable_money", refund.get("refund_money"));
        out.put("real_money", refund.get("refund_money"));
        out.put("create_time", refund.get("create_time"));
        out.put("cancel_time", "");
        out.put("refund_reason", refund.get("refund_reason"));
        out.put("status_title", statusTitle(refund));
        out.put("refund_type_title", typeTitle(refund));
        Map<String, Object> item = goods(order, Collections.singletonList(line)).get(0);
        item.put("num", num(refund.get("num")));
        List<Map<String, Object>> goods = new ArrayList<>();
        goods.add(item);
        out.put("goods", goods);
        return out;
    }

    private static Map<String, Object> refundDetail(Req req, Map<String, Object> refund) {
        Map<String, Object> order = order(req.store, refund);
        Map<String, Object> line = line(order, refund.get("goods_id"), refund.get("sku_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", refund.get("id"));
        out.put("server_no", refund.get("server_no"));
        out.put("order_sn", refund.get("order_sn"));
        out.put("status", num(refund.get("status")));
        out.put("status_title", statusTitle(refund));
        out.put("cancel_time", refund.get("cancel_time"));
        out.put("refund_reject", refund.get("refund_reject"));
        out.put("refund_type", num(refund.get("refund_type")));
        out.put("refund_type_title", typeTitle(refund));
        out.put("refund_reason", refund.get("refund_reason"));
        out.put("refund_content", refund.get("refund_content"));
        List<String> pictures = new ArrayList<>();
        for (String id : String.valueOf(refund.get("refund_picture")).split(",")) {
            Map<String, Object> image = id.isEmpty() ? null : req.store.find("images", "id", id);
            if (image != null) {
                pictures.add(String.valueOf(image.get("path")));
            }
        }
        out.put("refund_picture", pictures);
        out.put("refund_pictureStr", refund.get("refund_picture"));
        Map<String, Object> address = req.store.map("refund_address");
        boolean showAddress = num(refund.get("status")) == 1 || num(refund.get("status")) == 2;
        out.put("receiver_name", showAddress ? address.get("receiver_name") : "");
        out.put("receiver_mobile", showAddress ? address.get("receiver_mobile") : "");
        out.put("receiver_address", showAddress ? address.get("receiver_address") : "");
        out.put("express_no", refund.get("express_no") == null ? "" : refund.get("express_no"));
        out.put("refund_money", refund.get("refund_money"));
        out.put("pay_type", order.get("pay_type"));
        out.put("refund_time", refund.get("refund_time"));
        out.put("create_time", refund.get("create_time"));
        out.put("goods_id", clean(line.get("goods_id")));
        out.put("goods_thumb", line.get("goods_thumb"));
        out.put("goods_name", line.get("goods_name"));
        out.put("sku_name", line.get("sku_name"));
        out.put("goods_money", line.get("goods_money"));
        out.put("goods_num", num(refund.get("num")));
        return out;
    }

    private static Map<String, Object> logistics(Map<String, Object> company, String expressNo, List<Map<String, Object>> traces) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("logo", company == null ? "" : company.get("logo"));
        out.put("Name", company == null ? "" : company.get("name"));
        out.put("ShipperCode", company == null ? "" : company.get("code"));
        out.put("LogisticCode", expressNo);
        out.put("State", traces.isEmpty() ? "0" : "2");
        out.put("Success", true);
        out.put("Traces", traces);
        return out;
    }

    // ---- after-sale requests ----

    private static Map<String, Object> ownRefund(Req req) {
        Map<String, Object> refund = req.store.find("refunds", "id", req.need("id"));
        if (refund == null || !mine(req, refund) || num(refund.get("is_delete")) == 1) {
            throw new StubServer.Refused("售后申请不存在");
        }
        return refund;
    }

    /** Type, reason, description, pictures and amount of an application, checked against the order line. */
    private static void fillRefund(Req req, Map<String, Object> order, Map<String, Object> line, Map<String, Object> refund) {
        int type = req.intParam("refund_type", 0);
        if (type < 1 || type > 3) {
            throw new StubServer.Refused("请选择售后类型");
        }
        int status = num(order.get("status"));
        if (status >= 5 && order.get("status_before_refund") != null) {
            status = num(order.get("status_before_refund"));
        }
        if (type != 1 && status == 1) {
            throw new StubServer.Refused("商品还未发货，请选择退款(无需退货)");
        }
        String reason = req.need("refund_reason").trim();
        String content = req.need("refund_content").trim();
        int n = req.intParam("num", num(line.get("num")));
        if (n < 1 || n > num(line.get("num"))) {
            throw new StubServer.Refused("售后数量错误");
        }
        BigDecimal paid = money(line.get("goods_money")).subtract(money(line.get("reduce_money"))).max(BigDecimal.ZERO);
        BigDecimal asked = money(req.param("refund_money"));
        if (asked.signum() < 0 || asked.compareTo(paid) > 0) {
            throw new StubServer.Refused("退款金额不能超过商品实付金额");
        }
        String pictures = req.param("refund_picture") == null ? "" : req.param("refund_picture");
        for (String id : pictures.split(",")) {
            if (!id.isEmpty() && req.store.find("images", "id", id) == null) {
                throw new StubServer.Refused("图片不存在");
            }
        }
        refund.put("num", n);
        refund.put("refund_type", type);
        refund.put("refund_reason", reason);
        refund.put("refund_content", content);
        refund.put("refund_picture", pictures);
        refund.put("refund_money", text(asked.setScale(2, RoundingMode.DOWN)));
        refund.put("refund_freeze_money", text(money(line.get("deduction_freeze_money"))));
    }

    private static String statusTitle(Map<String, Object> refund) {
        switch (num(refund.get("status"))) {
            case -2: return "已撤销";
            case -1: return "商家已驳回";
            case 0: return "待商家处理";
            case 1: return "待寄回商品";
            case 2: return "待商家退款";
            default: return "售后完成";
        }
    }

    private static String typeTitle(Map<String, Object> refund) {
        switch (num(refund.get("refund_type"))) {
            case 1: return "退款(无需退货)";
            case 2: return "退货退款";
            default: return "换货";
        }
    }

    /** A review as the product's comment list (CommentListBean) reads it. */
    private static Map<String, Object> review(Req req, Map<String, Object> line, Map<String, Object> in, int star) {
        Map<String, Object> user = req.user();
        List<String> thumbs = new ArrayList<>();
        for (String id : String.valueOf(in.get("thumb") == null ? "" : in.get("thumb")).split(",")) {
            Map<String, Object> image = id.isEmpty() ? null : req.store.find("images", "id", clean(id));
            if (image != null) {
                thumbs.add(String.valueOf(image.get("path")));
            }
        }
        Map<String, Object> review = new LinkedHashMap<>();
        review.put("user_id", user.get("id"));
        review.put("user_nickname", user.get("user_nickname"));
        review.put("head_img", user.get("head_img"));
        review.put("is_anonymous", num(in.get("type")) == 1 ? 1 : 0);
        review.put("star", star);
        review.put("content", in.get("content") == null ? "" : String.valueOf(in.get("content")));
        review.put("key_name", line.get("sku_name"));
        review.put("sku_id", clean(line.get("sku_id")));
        review.put("thumb", thumbs);
        review.put("video", "");
        review.put("replys", new ArrayList<>());
        review.put("create_time", now());
        return review;
    }

    // ---- values ----

    private static Map<String, Object> order(Store store, Map<String, Object> refund) {
        return store.find("orders", "order_sn", refund.get("order_sn"));
    }

    private static List<Map<String, Object>> lines(Map<String, Object> order) {
        return list(order.get("goods"));
    }

    /** The order's line for goods_id (and sku_id when given), or refused. */
    private static Map<String, Object> line(Map<String, Object> order, Object goodsId, Object skuId) {
        for (Map<String, Object> line : lines(order)) {
            if (same(line.get("goods_id"), goodsId) && (empty(skuId) || same(line.get("sku_id"), skuId))) {
                return line;
            }
        }
        throw new StubServer.Refused("订单中没有该商品");
    }

    private static String source(Map<String, Object> order, Map<String, Object> line) {
        return String.valueOf(empty(line.get("source")) ? (empty(order.get("source")) ? "" : order.get("source")) : line.get("source"));
    }

    private static boolean mine(Req req, Map<String, Object> row) {
        return String.valueOf(row.get("user_id")).equals(String.valueOf(req.user().get("id")));
    }

    private static Map<String, Object> trace(String station) {
        Map<String, Object> trace = new LinkedHashMap<>();
        trace.put("AcceptStation", station);
        trace.put("AcceptTime", now());
        return trace;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Object value) {
        return value instanceof List ? (List<Map<String, Object>>) value : new ArrayList<>();
    }

    private static int num(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long seconds(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static BigDecimal money(Object value) {
        try {
            return empty(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** Ids as text without a decimal tail ("3.0" -> "3"). */
    private static String clean(Object value) {
        return empty(value) ? "" : String.valueOf(value).replaceAll("\\.0$", "");
    }

    private static boolean same(Object a, Object b) {
        return clean(a).equals(clean(b));
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }
}
