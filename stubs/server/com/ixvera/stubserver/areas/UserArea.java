package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.StubServer.Refused;
import com.ixvera.stubserver.StubServer.Reply;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the My tab and the user's profile, membership, help centre, team
 * and rewards (UserRequestApi). Users (section "users") also keep pid (the id of the user whose
 * invitation code they registered with, 0 for none), create_time, autograph and
 * total_revenue_virtual_money (the rebates earned, as the wallet shows it). "levels" {id = levelid,
 * name, instruction, icon}: a user's user_level is a level's id, its icon is the user's
 * user_level_icon. "help_categories" {id, name} and "help_articles" {id, cate_id, title, content}.
 * "reward_logs" {id, user_id, type 1 rebate from the team member from_user_id, 2 dividend, 3
 * platform reward, remark, rmoney, create_time}. A user's spending is the money paid for their
 * orders (section "orders", status 1 to 5).
 */
public class UserArea implements StubServer.Area {
    @Override
    public void register(StubServer server) {
        // 我的信息
        server.onAuth("/api/v1/5c78c4772da97", req -> userinfo(req, req.user()));
        // 编辑资料：昵称必填，性别 1/2（空则不变），生日 yyyy-MM-dd
        server.onAuth("/api/v1/5cb54af125f1c", req -> {
            Map<String, Object> user = req.user();
            String userId = req.param("user_id");
            if (userId != null && !userId.isEmpty() && !userId.equals(String.valueOf(user.get("id")))) {
                throw new Refused("只能修改自己的资料");
            }
            String nickname = req.need("user_nickname").trim();
            String sex = req.param("sex") == null ? "" : req.param("sex");
            String birthday = req.param("birthday") == null ? "" : req.param("birthday");
            if (!sex.isEmpty() && !sex.equals("1") && !sex.equals("2")) {
                throw new Refused("性别错误");
            }
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new Refused("生日格式错误");
            }
            if (nickname.isEmpty()) {
                throw new Refused("请输入昵称");
            }
            user.put("user_nickname", nickname);
            if (!sex.isEmpty()) {
                user.put("sex", Long.parseLong(sex));
            }
            user.put("birthday", birthday);
            user.put("head_img", req.param("head_img") == null ? "" : req.param("head_img"));
            user.put("autograph", req.param("autograph") == null ? "" : req.param("autograph"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userinfo", userinfo(req, user));
            return new Reply("修改成功", data);
        });
        // 我的会员等级：累计消费、累计返利、等级，以及全部等级
        server.onAuth("/api/v1/61c426744b143", req -> {
            Map<String, Object> user = req.user();
            Map<String, Object> uinfo = new LinkedHashMap<>();
            uinfo.put("total_consumption_money", BuyArea.text(spent(req, user.get("id"))));
            uinfo.put("total_revenue_virtual_money", BuyArea.text(BuyArea.money(user.get("total_revenue_virtual_money"))));
            uinfo.put("user_level", user.get("user_level"));
            List<Map<String, Object>> levels = new ArrayList<>();
            for (Map<String, Object> level : req.store.list("levels")) {
                Map<String, Object> row = new LinkedHashMap<>(level);
                row.put("icon", url(req, level.get("icon")));
                levels.add(row);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("uinfo", uinfo);
            out.put("levels", levels);
            return out;
        });
        // 帮助中心：分类及其文章
        server.on("/api/v1/61c43f111aac9", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> category : req.store.list("help_categories")) {
                List<Map<String, Object>> articles = new ArrayList<>();
                for (Map<String, Object> article : req.store.findAll("help_articles", "cate_id", category.get("id"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("aid", article.get("id"));
                    row.put("title", article.get("title"));
                    articles.add(row);
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", category.get("name"));
                row.put("articles", articles);
                out.add(row);
            }
            return out;
        });
        // 帮助中心文章详情
        server.on("/api/v1/61c441639e14a", req -> {
            Map<String, Object> article = req.store.find("help_articles", "id", req.need("id"));
            if (article == null) {
                throw new Refused("文章不存在");
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("title", article.get("title"));
            out.put("content", article.get("content"));
            return out;
        });
        // 订单数：待付款、待发货、待收货、待评价、售后中
        server.onAuth("/api/v1/5e4a028c4dcc4", req -> {
            int[] counts = new int[6];
            for (Map<String, Object> order : req.store.findAll("orders", "user_id", req.user().get("id"))) {
                OrderArea.tick(req.store, order);
                int status = num(order.get("status"));
                if (num(order.get("is_delete")) == 0 && status >= 0 && status < counts.length) {
                    counts[status]++;
                }
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("no_pay", counts[0]);
            out.put("deliver", counts[1]);
            out.put("receiv", counts[2]);
            out.put("evaluate", counts[3]);
            out.put("refund", counts[5]);
            return out;
        });
        // 我的团队：用我的邀请码注册的用户，新的在前；fmoney 其消费，fcommission 其带给我的返利
        server.onAuth("/api/v1/61c5513d710f3", req -> {
            Object me = req.user().get("id");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> member : req.store.findAll("users", "pid", me)) {
                BigDecimal commission = BigDecimal.ZERO;
                for (Map<String, Object> log : logs(req, me, 1)) {
                    if (String.valueOf(log.get("from_user_id")).equals(String.valueOf(member.get("id")))) {
                        commission = commission.add(BuyArea.money(log.get("rmoney")));
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("mobile", member.get("mobile"));
                row.put("head_img", url(req, member.get("head_img")));
                row.put("user_level_icon", levelIcon(req, member));
                row.put("fmoney", BuyArea.text(spent(req, member.get("id"))));
                row.put("fcommission", BuyArea.text(commission));
                row.put("create_time", member.get("create_time"));
                out.add(0, row);
            }
            return Req.page(out, req.intParam("page", 1), 10);
        });
        // 分红奖励记录：year 年的分红，合计与一页记录
        server.onAuth("/api/v1/61c576eca40fe", req -> {
            String year = req.need("year");
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Map<String, Object> log : logs(req, req.user().get("id"), 2)) {
                if (String.valueOf(log.get("create_time")).startsWith(year)) {
                    logs.add(log);
                }
            }
            return rewards(req, logs);
        });
        // 平台赠送奖励记录
        server.onAuth("/api/v1/61c57d653ee0f", req -> rewards(req, logs(req, req.user().get("id"), 3)));
        // 分享二维码：邀请注册链接
        server.onAuth("/api/v1/5fe465c1a1967", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("invite_code", req.user().get("invite_code"));
            out.put("share_link", req.host + "/register?invite_code=" + req.user().get("invite_code"));
            return out;
        });
    }

    /** The user as UserInfo reads it, with the avatar as a URL and the icon of the user's level. */
    private static Map<String, Object> userinfo(Req req, Map<String, Object> user) {
        Map<String, Object> out = AccountArea.userinfo(user);
        out.put("head_img", url(req, user.get("head_img")));
        out.put("user_level_icon", levelIcon(req, user));
        return out;
    }

    private static String levelIcon(Req req, Map<String, Object> user) {
        Map<String, Object> level = req.store.find("levels", "id", user.get("user_level"));
        return level == null ? "" : url(req, level.get("icon"));
    }

    /** The money paid for the user's orders (paid, shipped, received, reviewed, in after-sale). */
    private static BigDecimal spent(Req req, Object userId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> order : req.store.findAll("orders", "user_id", userId)) {
            int status = num(order.get("status"));
            if (status >= 1 && status <= 5) {
                sum = sum.add(BuyArea.money(order.get("real_money")));
            }
        }
        return sum;
    }

    /** The user's reward records of one type, newest first. */
    private static List<Map<String, Object>> logs(Req req, Object userId, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> log : req.store.findAll("reward_logs", "user_id", userId)) {
            if (num(log.get("type")) == type) {
                out.add(log);
            }
        }
        out.sort((a, b) -> String.valueOf(b.get("create_time")).compareTo(String.valueOf(a.get("create_time"))));
        return out;
    }

    /** {rmoney: the records' total, uinfo: {equity}, logs: one page of them}. */
    private static Map<String, Object> rewards(Req req, List<Map<String, Object>> logs) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> log : logs) {
            total = total.add(BuyArea.money(log.get("rmoney")));
        }
        Map<String, Object> uinfo = new LinkedHashMap<>();
        uinfo.put("equity", req.user().get("equity"));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("rmoney", BuyArea.text(total));
        out.put("uinfo", uinfo);
        out.put("logs", Req.page(logs, req.intParam("page", 1), req.intParam("list_rows", 10)).get("data"));
        return out;
    }

    /** A path of the stand-in ("/uploads/...") as a URL; anything else as it is. */
    private static String url(Req req, Object path) {
        String text = path == null ? "" : String.valueOf(path);
        return text.startsWith("/") ? req.host + text : text;
    }

    private static int num(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : new BigDecimal(String.valueOf(value)).intValue();
    }
}
