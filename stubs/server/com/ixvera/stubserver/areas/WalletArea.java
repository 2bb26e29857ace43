package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.StubServer.Refused;
import com.ixvera.stubserver.StubServer.Reply;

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
 * Part of the backend stand-in: wallet and points (WalletRequestApi). Users keep user_money and
 * freeze_money (text, 2 decimals); AccountArea checks their pay password. Sections:
 * "money_logs" {id, user_id, kind "money" (balance) or "freeze" (frozen; written by every area
 * that moves money, through log), remark, money (signed
 * text), create_time}; "withdraw_rule" {min_money, day_num}; "withdraws" {id, user_id, money,
 * account_id, status 0 = under review, create_time}: a withdraw moves the money from the balance
 * to frozen; "bind_accounts" {id, user_id, type 1 支付宝 2 微信 3 银行卡 4 Acc, name, account,
 * bank_name}: one per type, the last bound last, binding takes the last code sent to the user's
 * phone for type 4; "recharges" {id, order_sn, user_id, money, pay_type 1 支付宝 2 微信, status 0
 * = unpaid, create_time}: only the pay SDKs' notice could mark one paid; "score_logs" {id,
 * user_id, remark, change_score (signed), create_time}.
 */
public class WalletArea implements StubServer.Area {
    static final String CODE_TYPE = "4";

    @Override
    public void register(StubServer server) {
        // 余额明细
        server.onAuth("/api/v1/5cc45422e5c87", req -> logs(req, "money"));
        // 冻结金额明细（提现冻结）
        server.onAuth("/api/v1/61c5234dc31d0", req -> logs(req, "freeze"));
        // 提现规则：起步金额、每日次数、今日已提现次数
        server.onAuth("/api/v1/5ff560e8c3278", req -> {
            Map<String, Object> out = new LinkedHashMap<>(req.store.map("withdraw_rule"));
            out.put("today_num", today(req).size());
            return out;
        });
        // 上一次绑定的收款账户（带 type 时为该类型的）
        server.onAuth("/api/v1/5d7b9bd1c7d7c", req -> {
            List<Map<String, Object>> rows = req.store.findAll("bind_accounts", "user_id", req.user().get("id"));
            Map<String, Object> last = null;
            for (Map<String, Object> row : rows) {
                if (req.param("type") == null || req.param("type").equals(String.valueOf(row.get("type")))) {
                    last = row;
                }
            }
            return last;
        });
        // 绑定收款账户：姓名、账号（银行卡另需开户行）、短信验证码
        server.onAuth("/api/v1/5d7b7d4007529", req -> {
            Map<String, Object> user = req.user();
            int type = req.intParam("type", 0);
            if (type < 1 || type > 4) {
                throw new Refused("收款方式错误");
            }
            String name = req.need("name").trim();
            String account = req.need("account").trim();
            String bank = req.param("bank_name") == null ? "" : req.param("bank_name").trim();
            if (type == 3 && bank.isEmpty()) {
                throw new Refused("请输入开户行");
            }
            String code = req.need("code");
            if (!code.equals(req.store.lastCode(String.valueOf(user.get("mobile")), CODE_TYPE))) {
                throw new Refused("验证码错误");
            }
            List<Map<String, Object>> rows = req.store.list("bind_accounts");
            for (Map<String, Object> old : req.store.findAll("bind_accounts", "user_id", user.get("id"))) {
                if (String.valueOf(type).equals(String.valueOf(old.get("type")))) {
                    rows.remove(old);
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("type", type);
            row.put("name", name);
            row.put("account", account);
            row.put("bank_name", type == 3 ? bank : "");
            req.store.insert("bind_accounts", row);
            return new Reply("绑定成功", row);
        });
        // 提现：起步金额、每日次数、不超过余额、已绑定账户、支付密码；金额转入冻结
        server.onAuth("/api/v1/5ce25d5e1ffb8", req -> {
            Map<String, Object> user = req.user();
            BigDecimal amount = amount(req);
            Map<String, Object> rule = req.store.map("withdraw_rule");
            if (amount.compareTo(money(rule.get("min_money"))) < 0) {
                throw new Refused("提现金额不能低于" + text(money(rule.get("min_money"))) + "元");
            }
            if (today(req).size() >= ((Number) rule.get("day_num")).intValue()) {
                throw new Refused("今日提现次数已用完");
            }
            BigDecimal balance = money(user.get("user_money"));
            if (amount.compareTo(balance) > 0) {
                throw new Refused("余额不足");
            }
            Map<String, Object> account = req.param("account_id") == null ? null : req.store.find("bind_accounts", "id", req.param("account_id"));
            if (account == null || !String.valueOf(account.get("user_id")).equals(String.valueOf(user.get("id")))) {
                throw new Refused("请先绑定收款账户");
            }
            AccountArea.checkPayPassword(user, req.need("pay_password"));
            user.put("user_money", text(balance.subtract(amount)));
            user.put("freeze_money", text(money(user.get("freeze_money")).add(amount)));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("money", text(amount));
            row.put("account_id", account.get("id"));
            row.put("status", 0);
            row.put("create_time", now());
            req.store.insert("withdraws", row);
            log(req.store, user.get("id"), "money", "提现", amount.negate());
            log(req.store, user.get("id"), "freeze", "提现冻结（审核中）", amount);
            return new Reply("提交成功，等待审核", row);
        });
        // 充值：生成待支付的充值单；支付宝返回订单信息串，微信返回调起支付的参数
        server.onAuth("/api/v1/5cd2b4631e656", req -> {
            BigDecimal amount = amount(req);
            int payType = req.intParam("pay_type", 0);
            if (payType != 1 && payType != 2) {
                throw new Refused("请选择支付方式");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_sn", "CZ" + System.currentTimeMillis() + req.store.list("recharges").size());
            row.put("user_id", req.user().get("id"));
            row.put("money", text(amount));
            row.put("pay_type", payType);
            row.put("status", 0);
            row.put("create_time", now());
            req.store.insert("recharges", row);
            if (payType == 1) {
                // The order string has no sign or sign_type parameter, unlike the one the Alipay
                // SDK's app payment takes, which the server signs with the merchant's private key;
                // here the parameters go out unsigned.
                return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + row.get("order_sn")
                        + "&total_amount=" + row.get("money") + "&subject=recharge";
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("appid", "YOUR_WECHAT_APP_ID");
            pay.put("partnerid", "stub");
            pay.put("prepayid", "wx" + row.get("order_sn"));
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", System.currentTimeMillis() / 1000);
            // Here prepayid is "wx" plus order_sn and sign is the hex hash code of order_sn alone.
            // With WeChat Pay, prepayid comes back from the unified order call to WeChat's
            // servers, and sign is computed over all the payment parameters with the merchant's
            // API key (MD5 or HMAC-SHA256).
            pay.put("sign", Integer.toHexString(String.valueOf(row.get("order_sn")).hashCode()));
            return pay;
        });
        // 积分明细：type 0 全部 1 获得 2 使用；start_time/end_time（或 start_data/end_data）按日期含两端
        server.onAuth("/api/v1/5d75bbc77d252", req -> {
            int type = req.intParam("type", 0);
            String start = day(req.param("start_time") != null ? req.param("start_time") : req.param("start_data"));
            String end = day(req.param("end_time") != null ? req.param("end_time") : req.param("end_data"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : req.store.findAll("score_logs", "user_id", req.user().get("id"))) {
                double change = ((Number) row.get("change_score")).doubleValue();
                String date = String.valueOf(row.get("create_time")).substring(0, 10);
                if ((type == 1 && change <= 0) || (type == 2 && change >= 0)
                        || (!start.isEmpty() && date.compareTo(start) < 0) || (!end.isEmpty() && date.compareTo(end) > 0)) {
                    continue;
                }
                rows.add(row);
            }
            newestFirst(rows);
            return Req.page(rows, req.intParam("page", 1), req.intParam("list_rows", 20));
        });
    }

    private static Object logs(Req req, String kind) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : req.store.findAll("money_logs", "user_id", req.user().get("id"))) {
            if (kind.equals(row.get("kind"))) {
                rows.add(row);
            }
        }
        newestFirst(rows);
        return Req.page(rows, req.intParam("page", 1), req.intParam("list_rows", 10));
    }

    /**
     * A balance ("money") or frozen ("freeze") detail row of the user; the areas that move money
     * write one too. A zero change writes nothing.
     */
    public static void log(Store store, Object userId, String kind, String remark, BigDecimal change) {
        if (change.signum() != 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("kind", kind);
            row.put("remark", remark);
            row.put("money", (change.signum() > 0 ? "+" : "") + text(change));
            row.put("create_time", now());
            store.insert("money_logs", row);
        }
    }

    /** A points record of the user (change signed); zero writes nothing. */
    public static void scoreLog(Store store, Object userId, String remark, long change) {
        if (change != 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("remark", remark);
            row.put("change_score", change);
            row.put("create_time", now());
            store.insert("score_logs", row);
        }
    }

    /** The user's withdraws made today. */
    private static List<Map<String, Object>> today(Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : req.store.findAll("withdraws", "user_id", req.user().get("id"))) {
            if (String.valueOf(row.get("create_time")).startsWith(now().substring(0, 10))) {
                out.add(row);
            }
        }
        return out;
    }

    /** By create_time, then by id (later rows first). */
    private static void newestFirst(List<Map<String, Object>> rows) {
        Collections.reverse(rows);
        rows.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
    }

    private static BigDecimal amount(Req req) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(req.need("money").trim());
        } catch (NumberFormatException e) {
            throw new Refused("请输入正确的金额");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new Refused("请输入正确的金额");
        }
        return amount;
    }

    /** " 2024/03/01" or "2024-03-01" as "2024-03-01"; "" for none. */
    private static String day(String value) {
        String v = value == null ? "" : value.trim().replace('/', '-');
        if (!v.isEmpty() && !v.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Refused("日期格式错误");
        }
        return v;
    }

    private static BigDecimal money(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
    }

    private static String text(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
