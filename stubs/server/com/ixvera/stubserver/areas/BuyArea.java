package com.ixvera.stubserver.areas;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the cart, checkout, order creation and payment (balance with the
 * pay password; Alipay and WeChat hand out the request the SDK needs, and only the SDK's answer
 * could mark an order paid). Cart rows (section "cart"): {id, user_id, goods_id, sku_id, num,
 * is_choose (absent = 1)}; goods, prices, stock and freight come from the catalogue (section
 * "goods"). Users keep user_money, freeze_money and pay_password (hashed, see AccountArea; "" = not set).
 * <p>
 * An order (section "orders"), as created here: {id, order_sn, user_id, order_type, source,
 * status (0 unpaid, 1 paid = awaiting shipment), goods_money, express_price, order_money (= goods
 * money), reduce_money (frozen money deducted), payable_money (goods + freight - reduce),
 * real_money ("0.00" until paid), freeze_money_used, score_used (points of a goods_score order:
 * give_score each), pay_type and pay_time ("" until paid),
 * create_time ("yyyy-MM-dd HH:mm:ss"), cancel_time (unix s: unpaid orders may be paid until then),
 * remark, order_info {address_id, receiver_name, receiver_mobile, sex, sexStr, province, city,
 * district, receiver_address, label_name, express_price, remark}, goods [{goods_id, sku_id,
 * goods_name, goods_thumb, sku_name, shop_price, num, goods_money, give_score, promote_amount}]}.
 * Creating an order takes the goods' stock, the user's frozen money and points and removes the
 * ordered lines from the cart; cancelling one should give them back.
 */
public class BuyArea implements StubServer.Area {
    /** Seconds an unpaid order waits for payment. */
    static final int TIMEOUT = 15 * 60;

    private final Gson gson = new Gson();

    @Override
    public void register(StubServer server) {
        // 购物车列表
        server.onAuth("/api/v1/5dd4fc3b61d33", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("cart", "user_id", req.user().get("id"))) {
                out.add(cartLine(req, row));
            }
            return out;
        });
        // 修改数量
        server.onAuth("/api/v1/5ddb9be016ddc", req -> {
            Map<String, Object> row = ownCart(req, req.need("cart_id"));
            int num = req.intParam("num", 0);
            if (num < 1) {
                throw new StubServer.Refused("数量不能小于1");
            }
            checkStock(req, row.get("goods_id"), row.get("sku_id"), num);
            row.put("num", (long) num);
            return null;
        });
        // 修改规格
        server.onAuth("/api/v1/5fd09b784d8cc", req -> {
            Map<String, Object> row = ownCart(req, req.need("cart_id"));
            int num = req.intParam("num", 1);
            Object skuId = req.need("sku_id");
            if (sku(goods(req, row.get("goods_id")), skuId) == null) {
                throw new StubServer.Refused("规格不存在");
            }
            checkStock(req, row.get("goods_id"), skuId, num);
            row.put("sku_id", skuId);
            row.put("num", (long) Math.max(1, num));
            return null;
        });
        // 删除
        server.onAuth("/api/v1/5dd4e9d8e946a", req -> {
            for (Map<String, Object> row : ownCarts(req)) {
                req.store.list("cart").remove(row);
            }
            return new StubServer.Reply("删除成功", null);
        });
        // 移入收藏夹（section "collections" {user_id, type 1, collect_id, create_time}）
        server.onAuth("/api/v1/5fd039ba784f9", req -> {
            Object userId = req.user().get("id");
            for (Map<String, Object> row : ownCarts(req)) {
                boolean collected = false;
                for (Map<String, Object> c : req.store.findAll("collections", "user_id", userId)) {
                    collected |= same(c.get("type"), 1) && same(c.get("collect_id"), row.get("goods_id"));
                }
                if (!collected) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("user_id", userId);
                    c.put("type", 1L);
                    c.put("collect_id", row.get("goods_id"));
                    c.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    req.store.insert("collections", c);
                }
                req.store.list("cart").remove(row);
            }
            return new StubServer.Reply("已移入收藏夹", null);
        });
        // 结算前检查库存
        server.onAuth("/api/v1/5fa666e539208", req -> {
            for (Map<String, Object> row : ownCarts(req)) {
                checkStock(req, row.get("goods_id"), row.get("sku_id"), num(row.get("num")));
            }
            return null;
        });
        // 结算信息（购物车）：运费与地址
        server.onAuth("/api/v1/5db1800146ded", req -> {
            List<Object[]> lines = new ArrayList<>();
            for (Map<String, Object> row : ownCarts(req)) {
                lines.add(new Object[]{row.get("goods_id"), row.get("sku_id"), num(row.get("num"))});
            }
            return orderInfo(req, lines);
        });
        // 结算信息（立即购买）
        server.onAuth("/api/v1/5db1769fb26fd", req -> {
            List<Object[]> lines = new ArrayList<>();
            lines.add(new Object[]{req.need("goods_id"), req.param("sku_id"), req.intParam("number", 1)});
            return orderInfo(req, lines);
        });
        // 创建订单
        server.onAuth("/api/v1/5d784b976769e", this::createOrder);
        // 余额支付
        server.onAuth("/api/v1/5e489f45a051d", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> order = unpaidOrder(req);
            AccountArea.checkPayPassword(user, req.need("pay_password"));
            BigDecimal payable = money(order.get("payable_money"));
            BigDecimal balance = money(user.get("user_money"));
            if (balance.compareTo(payable) < 0) {
                throw new StubServer.Refused("余额不足");
            }
            user.put("user_money", text(balance.subtract(payable)));
            WalletArea.log(req.store, user.get("id"), "money", "余额支付订单", payable.negate());
            markPaid(order, "余额支付");
            return new StubServer.Reply("支付成功", null);
        });
        // 支付宝：支付参数（订单信息串）
        server.onAuth("/api/v1/5d7a088403825", req -> {
            Map<String, Object> order = unpaidOrder(req);
            // The order string has no sign or sign_type, and it puts out_trade_no, total_amount
            // and subject as top-level parameters instead of inside biz_content, unlike the string
            // a real backend builds for the Alipay app SDK, which the server signs with the
            // merchant's private key; Alipay will not accept this unsigned string for payment.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + order.get("order_sn")
                    + "&total_amount=" + order.get("payable_money") + "&subject=order" + order.get("order_sn");
        });
        // 微信：支付参数
        server.onAuth("/api/v1/5d7868c138418", req -> {
            Map<String, Object> order = unpaidOrder(req);
            Map<String, Object> pay = new LinkedHashMap<>();
            // The appid is a placeholder, and partnerid and prepayid are made up from fixed text
            // and order_sn, unlike WeChat Pay app payment, where the prepayid comes from WeChat's
            // order call for a registered merchant.
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "stub");
            pay.put("prepayid", "wx" + order.get("order_sn"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", System.currentTimeMillis() / 1000);
            // This sign is only the hex hash code of order_sn, unlike WeChat Pay, which needs a
            // signature computed over the payment fields with the merchant key, so WeChat will not
            // complete a payment with these parameters.
            pay.put("sign", Integer.toHexString(String.valueOf(order.get("order_sn")).hashCode()));
            return pay;
        });
        // 我的钱包：余额、冻结金额、抵扣比例（config.wallet）、累计收益
        server.onAuth("/api/v1/5cc45274d6be9", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("user_money", text(money(user.get("user_money"))));
            out.put("freeze_money", text(money(user.get("freeze_money"))));
            out.put("freeze_money_deduction_ratio", String.valueOf(deductionRatio(req)));
            out.put("total_revenue_virtual_money", text(money(user.get("total_revenue_virtual_money"))));
            return out;
        });
        // 是否设置了支付密码 falg 1/0
        server.onAuth("/api/v1/604f064040df0", req -> falg(AccountArea.hasPayPassword(req.user())));
        // 校验支付密码
        server.onAuth("/api/v1/5f64a4d364b44", req -> {
            AccountArea.checkPayPassword(req.user(), req.need("pay_password"));
            return falg(true);
        });
    }

    /** Checkout: order money from the catalogue, an address of the user's, stock taken. */
    private Object createOrder(Req req) {
        Map<String, Object> user = req.user();
        Map<String, Object> info = gson.fromJson(req.need("order_info"), new TypeToken<Map<String, Object>>() {
        }.getType());
        Map<String, Object> address = info.get("address") instanceof Map ? (Map<String, Object>) info.get("address") : null;
        Object addressId = address == null ? null : address.get("address_id");
        Map<String, Object> addressRow = addressId == null ? null : req.store.find("addresses", "id", new BigDecimal(String.valueOf(addressId)).longValue());
        if (addressRow == null || !String.valueOf(addressRow.get("user_id")).equals(String.valueOf(user.get("id")))) {
            throw new StubServer.Refused("请选择收货地址");
        }
        List<Map<String, Object>> goodsIn = info.get("goods") instanceof List ? (List<Map<String, Object>>) info.get("goods") : new ArrayList<>();
        if (goodsIn.isEmpty()) {
            throw new StubServer.Refused("商品信息错误");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        BigDecimal goodsMoney = BigDecimal.ZERO;
        List<Object[]> stock = new ArrayList<>();
        for (Map<String, Object> in : goodsIn) {
            Object goodsId = in.get("goods_id");
            Object skuId = in.get("sku_id");
            int num = num(in.get("num"));
            if (num < 1) {
                throw new StubServer.Refused("商品数量错误");
            }
            Map<String, Object> goods = goods(req, goodsId);
            Map<String, Object> sku = sku(goods, skuId);
            if (sku == null && goods.get("sku_list") instanceof List && !((List<?>) goods.get("sku_list")).isEmpty()) {
                throw new StubServer.Refused(empty(skuId) ? "请选择规格" : "规格不存在");
            }
            checkStock(req, goodsId, skuId, num);
            stock.add(new Object[]{goods, sku, num});
            BigDecimal price = money((sku != null ? sku : goods).get("shop_price"));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("goods_id", String.valueOf(goods.get("id")));
            line.put("sku_id", sku == null ? "" : String.valueOf(sku.get("sku_id")));
            line.put("goods_name", goods.get("name"));
            line.put("goods_thumb", image(req, goods.get("thumb")));
            line.put("sku_name", sku == null ? "" : sku.get("key_name"));
            line.put("shop_price", text(price));
            line.put("num", num);
            line.put("goods_money", text(price.multiply(BigDecimal.valueOf(num))));
            line.put("give_score", goods.get("give_score"));
            line.put("promote_amount", goods.get("promote_amount"));
            lines.add(line);
            goodsMoney = goodsMoney.add(price.multiply(BigDecimal.valueOf(num)));
        }
        BigDecimal express = freight(req, goodsIn);
        BigDecimal total = goodsMoney.add(express);
        BigDecimal reduce = BigDecimal.ZERO;
        BigDecimal frozenUsed = BigDecimal.ZERO;
        if ("1".equals(req.param("freeze_money_deduction_open"))) {
            BigDecimal ratio = money(deductionRatio(req));
            BigDecimal frozen = money(user.get("freeze_money"));
            reduce = frozen.multiply(ratio).min(total).setScale(2, RoundingMode.DOWN);
            frozenUsed = ratio.signum() == 0 ? BigDecimal.ZERO : reduce.divide(ratio, 2, RoundingMode.UP).min(frozen);
        }
        BigDecimal payable = total.subtract(reduce);
        // 积分商品兑换：扣积分（不足则拒绝）
        long points = "goods_score".equals(req.param("source")) ? MallArea.redeemPoints(req, goodsIn) : 0;

        // 扣库存、冻结金额，移出购物车
        for (Object[] s : stock) {
            Map<String, Object> target = s[1] != null ? (Map<String, Object>) s[1] : (Map<String, Object>) s[0];
            target.put("stock", (long) (num(target.get("stock")) - (int) s[2]));
            if (s[1] != null && ((Map<String, Object>) s[0]).get("stock") != null) {
                Map<String, Object> goods = (Map<String, Object>) s[0];
                goods.put("stock", (long) (num(goods.get("stock")) - (int) s[2]));
            }
        }
        user.put("freeze_money", text(money(user.get("freeze_money")).subtract(frozenUsed)));
        user.put("score", (long) num(user.get("score")) - points);
        WalletArea.log(req.store, user.get("id"), "freeze", "订单抵扣", frozenUsed.negate());
        WalletArea.scoreLog(req.store, user.get("id"), "积分兑换商品", -points);
        for (Map<String, Object> in : goodsIn) {
            for (Map<String, Object> row : req.store.findAll("cart", "user_id", user.get("id"))) {
                if (same(row.get("goods_id"), in.get("goods_id")) && same(row.get("sku_id"), in.get("sku_id"))) {
                    req.store.list("cart").remove(row);
                }
            }
        }

        Date now = new Date();
        Map<String, Object> orderInfo = new LinkedHashMap<>();
        orderInfo.put("address_id", addressRow.get("id"));
        orderInfo.put("receiver_name", addressRow.get("name"));
        orderInfo.put("receiver_mobile", addressRow.get("mobile"));
        orderInfo.put("sex", addressRow.get("sex"));
        orderInfo.put("sexStr", "1".equals(String.valueOf(addressRow.get("sex"))) ? "先生" : "女士");
        orderInfo.put("province", addressRow.get("province"));
        orderInfo.put("city", addressRow.get("city"));
        orderInfo.put("district", addressRow.get("district"));
        orderInfo.put("receiver_address", addressRow.get("address"));
        orderInfo.put("label_name", addressRow.get("label_name"));
        orderInfo.put("express_price", text(express));
        orderInfo.put("remark", info.get("remark") == null ? "" : info.get("remark"));

        Map<String, Object> order = new LinkedHashMap<>();
        req.store.insert("orders", order);
        order.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", (Long) order.get("id")));
        order.put("user_id", user.get("id"));
        order.put("order_type", req.intParam("order_type", 3));
        order.put("source", req.param("source") == null ? "" : req.param("source"));
        order.put("status", 0);
        order.put("goods_money", text(goodsMoney));
        order.put("express_price", text(express));
        order.put("order_money", text(goodsMoney));
        order.put("reduce_money", text(reduce));
        order.put("payable_money", text(payable));
        order.put("real_money", "0.00");
        order.put("freeze_money_used", text(frozenUsed));
        order.put("score_used", points);
        order.put("pay_type", "");
        order.put("pay_time", "");
        order.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
        order.put("cancel_time", now.getTime() / 1000 + TIMEOUT);
        order.put("remark", orderInfo.get("remark"));
        order.put("order_info", orderInfo);
        order.put("goods", lines);
        if (payable.signum() == 0) {
            markPaid(order, "冻结金额支付");
        }

        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pay_status", payable.signum() == 0 ? 1 : 0);
        out.put("order_sn", order.get("order_sn"));
        out.put("payable_money", order.get("payable_money"));
        out.put("timeout", TIMEOUT);
        return new StubServer.Reply("下单成功", out);
    }

    /** Freight and the address for the checkout screen; an address is required. */
    private Map<String, Object> orderInfo(Req req, List<Object[]> lines) {
        Map<String, Object> user = req.user();
        Map<String, Object> address = null;
        String addressId = req.param("address_id");
        if (!empty(addressId)) {
            address = req.store.find("addresses", "id", addressId);
        } else {
            for (Map<String, Object> row : req.store.findAll("addresses", "user_id", user.get("id"))) {
                if ("1".equals(row.get("is_default"))) {
                    address = row;
                }
            }
        }
        if (address == null || !String.valueOf(address.get("user_id")).equals(String.valueOf(user.get("id")))) {
            throw new StubServer.Refused("请选择收货地址");
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Object[] line : lines) {
            checkStock(req, line[0], line[1], (int) line[2]);
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("goods_id", line[0]);
            goods.add(g);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("express_price", text(freight(req, goods)));
        out.put("address", AddressArea.bean(address));
        return out;
    }

    /** A cart row as ShoppingCartListBean reads it. */
    private Map<String, Object> cartLine(Req req, Map<String, Object> row) {
        Map<String, Object> goods = goods(req, row.get("goods_id"));
        Map<String, Object> sku = row.get("sku_id") == null ? null : sku(goods, row.get("sku_id"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", String.valueOf(row.get("id")));
        out.put("user_id", row.get("user_id"));
        out.put("goods_id", String.valueOf(goods.get("id")));
        out.put("goods_name", goods.get("name"));
        out.put("goods_thumb", image(req, goods.get("thumb")));
        out.put("sku_id", sku == null ? "" : String.valueOf(sku.get("sku_id")));
        out.put("sku_name", sku == null ? "" : sku.get("key_name"));
        out.put("shop_price", text(money((sku != null ? sku : goods).get("shop_price"))));
        out.put("num", row.get("num"));
        out.put("stock", (sku != null ? sku : goods).get("stock"));
        out.put("is_choose", row.containsKey("is_choose") ? row.get("is_choose") : 1);
        out.put("create_time", row.get("create_time"));
        return out;
    }

    private static Map<String, Object> ownCart(Req req, Object cartId) {
        Map<String, Object> row = req.store.find("cart", "id", cartId);
        if (row == null || !String.valueOf(row.get("user_id")).equals(String.valueOf(req.user().get("id")))) {
            throw new StubServer.Refused("购物车商品不存在");
        }
        return row;
    }

    /** The user's cart rows named in cart_ids ("1,2,3"). */
    private static List<Map<String, Object>> ownCarts(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String id : req.need("cart_ids").split(",")) {
            rows.add(ownCart(req, id.trim()));
        }
        return rows;
    }

    private static Map<String, Object> unpaidOrder(Req req) {
        Map<String, Object> order = req.store.find("orders", "order_sn", req.need("order_sn"));
        if (order == null || !String.valueOf(order.get("user_id")).equals(String.valueOf(req.user().get("id")))) {
            throw new StubServer.Refused("订单不存在");
        }
        if (num(order.get("status")) != 0) {
            throw new StubServer.Refused("订单不是待付款状态");
        }
        if (((Number) order.get("cancel_time")).longValue() <= System.currentTimeMillis() / 1000) {
            throw new StubServer.Refused("订单已超时");
        }
        return order;
    }

    private static void markPaid(Map<String, Object> order, String payType) {
        order.put("status", 1);
        order.put("real_money", order.get("payable_money"));
        order.put("pay_type", payType);
        order.put("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    }

    private static Map<String, Object> falg(boolean set) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("falg", set ? 1 : 0);
        return out;
    }

    // ---- catalogue (section "goods", the mall area's) ----

    private static Map<String, Object> goods(Req req, Object goodsId) {
        Map<String, Object> goods = req.store.find("goods", "id", String.valueOf(goodsId).replaceAll("\\.0$", ""));
        if (goods == null) {
            throw new StubServer.Refused("商品不存在");
        }
        return goods;
    }

    private static Map<String, Object> sku(Map<String, Object> goods, Object skuId) {
        if (empty(skuId) || !(goods.get("sku_list") instanceof List)) {
            return null;
        }
        for (Map<String, Object> sku : (List<Map<String, Object>>) goods.get("sku_list")) {
            if (same(sku.get("sku_id"), skuId)) {
                return sku;
            }
        }
        return null;
    }

    /** Image paths of the stand-in's own files get its host in front. */
    private static Object image(Req req, Object path) {
        return path != null && String.valueOf(path).startsWith("/") ? req.host + path : path;
    }

    /** Refused when the goods are off sale or the spec (or goods) has less than num in stock. */
    private static void checkStock(Req req, Object goodsId, Object skuId, int num) {
        Map<String, Object> goods = goods(req, goodsId);
        Map<String, Object> sku = sku(goods, skuId);
        int stock = num((sku != null ? sku : goods).get("stock"));
        if (num > stock) {
            throw new StubServer.Refused(goods.get("name") + " 库存不足");
        }
    }

    /** Freight of an order: the highest freight among its goods. */
    private static BigDecimal freight(Req req, List<Map<String, Object>> goodsIn) {
        BigDecimal max = BigDecimal.ZERO;
        for (Map<String, Object> in : goodsIn) {
            max = max.max(money(goods(req, in.get("goods_id")).get("express_price")));
        }
        return max;
    }

    private static Object deductionRatio(Req req) {
        return req.store.map("config").get("wallet") instanceof Map
                ? ((Map<String, Object>) req.store.map("config").get("wallet")).get("freeze_money_deduction_ratio") : null;
    }

    // ---- values ----

    static BigDecimal money(Object value) {
        try {
            return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int num(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).intValue();
    }

    private static boolean same(Object a, Object b) {
        return String.valueOf(empty(a) ? "" : a).replaceAll("\\.0$", "").equals(String.valueOf(empty(b) ? "" : b).replaceAll("\\.0$", ""));
    }

    private static boolean empty(Object value) {
        return value == null || String.valueOf(value).isEmpty();
    }
}
