package com.ixvera.stubserver.areas;

import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.Store;
import com.ixvera.stubserver.StubServer;
import com.ixvera.stubserver.StubServer.Refused;
import com.ixvera.stubserver.StubServer.Reply;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the backend stand-in: accounts and the SMS service behind them. Login (password or
 * code), register, reset; login password, pay password and phone changes; feedback; the app
 * version. Passwords and pay passwords are kept as
 * sha256(salt + password); a code "sent" (Store.sendCode, section "sms_outbox") is good for one
 * use within CODE_MINUTES and only while it is the last one sent to that phone for that type.
 * Code types: 1 register, 2 reset login password, 3 code login, 4 verify own phone (with
 * user_id), 5 pay password, 6 new phone. A login ends the user's other sessions (-204).
 */
public class AccountArea implements StubServer.Area {
    static final long CODE_MINUTES = 5;
    /** How long a checked old password / old phone allows the change that follows. */
    static final long VERIFIED_MINUTES = 10;
    private static final String[] SECRET = {"password", "salt", "pay_password", "password_verified_at", "phone_verified_at"};

    @Override
    public void register(StubServer server) {
        // 发送验证码
        server.on("/api/v1/5b5bdc44796e8", req -> {
            String mobile = mobile(req);
            String type = req.need("type");
            Map<String, Object> user = req.store.find("users", "mobile", mobile);
            if (("1".equals(type) || "6".equals(type)) && user != null) {
                throw new Refused("该手机号已注册");
            }
            if (("2".equals(type) || "3".equals(type) || "5".equals(type)) && user == null) {
                throw new Refused("该手机号未注册");
            }
            if ("4".equals(type) && (user == null || !String.valueOf(user.get("id")).equals(req.param("user_id")))) {
                throw new Refused("手机号与当前账号不符");
            }
            req.store.sendCode(mobile, type);
            List<Map<String, Object>> outbox = req.store.list("sms_outbox");
            outbox.get(outbox.size() - 1).put("send_time", System.currentTimeMillis());
            return new Reply("验证码已发送", null);
        });
        // 校验验证码；原手机验证通过后可以换绑新手机
        server.on("/api/v1/5f6db4db8abcf", req -> {
            String mobile = req.need("mobile");
            String type = req.need("type");
            useCode(req, mobile, type);
            if ("4".equals(type)) {
                req.store.find("users", "mobile", mobile).put("phone_verified_at", System.currentTimeMillis());
            }
            return new Reply("验证成功", null);
        });
        // 密码登录
        server.on("/api/v1/5c78dbfd977cf", req -> {
            Map<String, Object> user = registered(req);
            if (!matches(user, "password", req.need("password"))) {
                throw new Refused("密码错误");
            }
            return login(req, user, "登录成功");
        });
        // 验证码登录
        server.on("/api/v1/5c78dca45ebc1", req -> {
            Map<String, Object> user = registered(req);
            useCode(req, (String) user.get("mobile"), "3");
            return login(req, user, "登录成功");
        });
        // 注册
        server.on("/api/v1/5cad9f63e4f94", req -> {
            String mobile = mobile(req);
            if (req.store.find("users", "mobile", mobile) != null) {
                throw new Refused("该手机号已注册");
            }
            String password = loginPassword(req.need("password"));
            String inviteCode = req.param("invite_code");
            Map<String, Object> parent = null;
            if (inviteCode != null && !inviteCode.isEmpty()
                    && (parent = req.store.find("users", "invite_code", inviteCode)) == null) {
                throw new Refused("邀请码不存在");
            }
            useCode(req, mobile, "1");
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("mobile", mobile);
            user.put("user_nickname", "用户" + mobile.substring(7));
            user.put("user_name", "");
            user.put("head_img", "");
            user.put("sex", 0L);
            user.put("birthday", "");
            user.put("invite_code", UUID.randomUUID().toString().substring(0, 6).toUpperCase());
            user.put("pid", parent == null ? 0L : parent.get("id"));
            user.put("user_level", 0L);
            user.put("user_level_icon", "");
            user.put("score", 0L);
            user.put("equity", "0");
            user.put("user_money", "0.00");
            user.put("freeze_money", "0.00");
            user.put("live_permission", 0L);
            user.put("create_time", now());
            setPassword(user, "password", password);
            user.put("pay_password", "");
            req.store.insert("users", user);
            return login(req, user, "注册成功");
        });
        // 忘记密码：验证码重置登录密码
        server.on("/api/v1/5caeeba9866aa", req -> {
            Map<String, Object> user = registered(req);
            String password = loginPassword(req.need("password"));
            useCode(req, (String) user.get("mobile"), "2");
            setPassword(user, "password", password);
            return new Reply("密码重置成功", null);
        });
        // 校验原登录密码（修改登录密码的第一步）
        server.onAuth("/api/v1/5da9ab8e1c2f4", req -> {
            Map<String, Object> user = req.user();
            if (!matches(user, "password", req.need("password"))) {
                throw new Refused("原密码错误");
            }
            user.put("password_verified_at", System.currentTimeMillis());
            return new Reply("验证成功", null);
        });
        // 修改登录密码：password_code 新密码，password 确认密码；须先校验原密码
        server.onAuth("/api/v1/5da9ab4c4c7af", req -> {
            Map<String, Object> user = req.user();
            String password = loginPassword(req.need("password_code"));
            if (!password.equals(req.need("password"))) {
                throw new Refused("两次密码输入不一致");
            }
            if (!verified(user, "password_verified_at")) {
                throw new Refused("请先验证原密码");
            }
            setPassword(user, "password", password);
            user.remove("password_verified_at");
            return new Reply("修改成功", null);
        });
        // 校验支付密码
        server.onAuth("/api/v1/5f69e1b6a9b68", req -> {
            checkPayPassword(req.user(), req.need("pay_password"));
            return new Reply("支付密码正确", null);
        });
        // 首次设置支付密码
        server.onAuth("/api/v1/5f69e0271835d", req -> {
            Map<String, Object> user = req.user();
            if (hasPayPassword(user)) {
                throw new Refused("支付密码已设置");
            }
            setPayPassword(user, payPassword(req.need("set_pay_password")));
            return new Reply("设置成功", null);
        });
        // 修改支付密码：带验证码（type、code）时凭验证码，否则凭原支付密码
        server.onAuth("/api/v1/5f69dfd20a8c5", req -> {
            Map<String, Object> user = req.user();
            String password = payPassword(req.need("new_pay_password"));
            String code = req.param("code");
            if (code != null && !code.isEmpty()) {
                useCode(req, (String) user.get("mobile"), req.need("type"));
            } else {
                checkPayPassword(user, req.need("pay_password"));
            }
            setPayPassword(user, password);
            return new Reply("修改成功", null);
        });
        // 换绑手机号：须先通过原手机验证
        server.onAuth("/api/v1/5f6db6c7e1a09", req -> {
            Map<String, Object> user = req.user();
            String mobile = mobile(req);
            if (!verified(user, "phone_verified_at")) {
                throw new Refused("请先验证原手机号");
            }
            if (req.store.find("users", "mobile", mobile) != null) {
                throw new Refused("该手机号已注册");
            }
            useCode(req, mobile, "6");
            user.put("mobile", mobile);
            user.remove("phone_verified_at");
            return new Reply("修改成功", null);
        });
        // 意见反馈
        server.onAuth("/api/v1/5f8d2e4b6c1a7", req -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", req.user().get("id"));
            row.put("content", req.need("content"));
            row.put("reply", "");
            row.put("create_time", now());
            req.store.insert("feedback", row);
            return new Reply("提交成功，感谢您的反馈", null);
        });
        // 反馈记录，新的在前
        server.onAuth("/api/v1/5f8d2f9a3b5e2", req -> {
            List<Map<String, Object>> rows = new ArrayList<>(req.store.findAll("feedback", "user_id", req.user().get("id")));
            Collections.reverse(rows);
            return Req.page(rows, req.intParam("page", 1), 10);
        });
        // 最新版本：app_ident = user / user-android
        server.on("/api/v1/5f3de8d284639", req -> {
            Map<String, Object> row = req.store.find("app_versions", "app_ident", req.need("app_ident"));
            if (row == null) {
                throw new Refused("没有该应用的版本信息");
            }
            Map<String, Object> out = new LinkedHashMap<>(row);
            out.put("url", req.host + row.get("url"));
            return out;
        });
    }

    /** The user as the app's UserInfo reads it: the row without its secrets. */
    public static Map<String, Object> userinfo(Map<String, Object> user) {
        Map<String, Object> out = new LinkedHashMap<>(user);
        for (String key : SECRET) {
            out.remove(key);
        }
        return out;
    }

    /** The pay password check that paying with the balance also makes. */
    public static void checkPayPassword(Map<String, Object> user, String payPassword) {
        if (!hasPayPassword(user)) {
            throw new Refused("请先设置支付密码");
        }
        if (!matches(user, "pay_password", payPassword)) {
            throw new Refused("支付密码错误");
        }
    }

    /** Sets the user's pay password (kept hashed). */
    public static void setPayPassword(Map<String, Object> user, String payPassword) {
        setPassword(user, "pay_password", payPassword);
    }

    public static boolean hasPayPassword(Map<String, Object> user) {
        Object hash = user.get("pay_password");
        return hash != null && !"".equals(hash);
    }

    private static Reply login(Req req, Map<String, Object> user, String msg) {
        req.store.endTokens(user.get("id"), -204);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userinfo", userinfo(user));
        data.put("token", req.store.issueToken(user.get("id")));
        return new Reply(msg, data);
    }

    private static Map<String, Object> registered(Req req) {
        Map<String, Object> user = req.store.find("users", "mobile", req.need("mobile"));
        if (user == null) {
            throw new Refused("该手机号未注册");
        }
        return user;
    }

    private static String mobile(Req req) {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Refused("手机号格式不正确");
        }
        return mobile;
    }

    /** The code must be the last one sent to mobile for type, unused and not older than CODE_MINUTES. */
    private static void useCode(Req req, String mobile, String type) {
        String code = req.need("code");
        Map<String, Object> last = null;
        boolean old = false;
        for (Map<String, Object> sms : req.store.findAll("sms_outbox", "mobile", mobile)) {
            if (type.equals(String.valueOf(sms.get("type")))) {
                last = sms;
                old |= code.equals(sms.get("code"));
            }
        }
        if (last == null || !old) {
            throw new Refused("验证码错误");
        }
        Object sent = last.get("send_time");
        if (!code.equals(last.get("code")) || last.containsKey("used")
                || sent instanceof Long && System.currentTimeMillis() - (Long) sent > CODE_MINUTES * 60000) {
            throw new Refused("验证码已失效，请重新获取");
        }
        last.put("used", true);
    }

    private static String loginPassword(String password) {
        if (password.length() < 6 || password.length() > 12 || !password.matches("(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]+")) {
            throw new Refused("请输入数字和字母6~12位密码");
        }
        return password;
    }

    private static String payPassword(String password) {
        if (!password.matches("\\d{6}")) {
            throw new Refused("请输入6位数字支付密码");
        }
        return password;
    }

    private static boolean verified(Map<String, Object> user, String key) {
        Object at = user.get(key);
        return at instanceof Long && System.currentTimeMillis() - (Long) at < VERIFIED_MINUTES * 60000;
    }

    private static void setPassword(Map<String, Object> user, String key, String password) {
        if (!user.containsKey("salt")) {
            user.put("salt", UUID.randomUUID().toString().substring(0, 8));
        }
        user.put(key, sha256(user.get("salt") + password));
    }

    private static boolean matches(Map<String, Object> user, String key, String password) {
        return sha256(user.get("salt") + password).equals(user.get(key));
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
