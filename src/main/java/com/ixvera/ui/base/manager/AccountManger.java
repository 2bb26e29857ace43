/*
 * Lazily created singleton that keeps the token and the UserInfo in memory and writes each change
 * made through its setters to the account preferences file, the user as JSON. The constructor
 * reads both back, so they survive a restart. On first creation it registers a token provider with
 * the network layer. Its state methods are synchronized, so reads from other threads see the
 * latest token.
 */
package com.ixvera.ui.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.ui.base.RoutePathCommon;
import com.ixvera.ui.base.bean.UserInfo;

/**
 * 登录账号管理：当前用户与 token，保存在 SharedPreferences 中，重启后仍然有效
 */
public class AccountManger {
    private static final String SP_NAME = "account";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TOKEN = "token";

    private static AccountManger instance;

    private UserInfo userInfo;
    private String token;

    public static synchronized AccountManger getInstance() {
        if (instance == null) {
            instance = new AccountManger();
            // 网络层在每次发送时读取当前 token
            NetSetting.getInstance().setTokenProvider(() -> getInstance().getUserToken());
        }
        return instance;
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private AccountManger() {
        token = sp().getString(KEY_TOKEN, null);
        String json = sp().getString(KEY_USER_INFO, null);
        if (!TextUtils.isEmpty(json)) {
            userInfo = new Gson().fromJson(json, UserInfo.class);
        }
    }

    public synchronized boolean isLogin() {
        // Both parts are required: a token with no stored user, or a user with no token, counts as
        // logged out.
        return !TextUtils.isEmpty(token) && userInfo != null;
    }

    /**
     * 未登录时返回空用户（等级 0），调用方不必判空
     */
    public synchronized UserInfo getUserInfo() {
        // The placeholder is new on each call and is not stored, so saveUserInfo does not keep any
        // change made to it.
        return userInfo == null ? new UserInfo() : userInfo;
    }

    /**
     * 保存用户信息（token 不变）
     */
    public synchronized void setUserInfo(UserInfo info) {
        userInfo = info;
        saveUserInfo();
    }

    /**
     * 修改了 getUserInfo() 返回的对象后保存
     */
    public synchronized void saveUserInfo() {
        // Passing null to putString removes the key, so saving with no user clears the stored
        // profile; apply() writes in the background.
        sp().edit().putString(KEY_USER_INFO, userInfo == null ? null : new Gson().toJson(userInfo)).apply();
    }

    /**
     * 登录成功后保存 token，请求时由网络层读取
     */
    public synchronized void setUserToken(String token) {
        this.token = token;
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public synchronized String getUserToken() {
        return token;
    }

    public synchronized String getUserId() {
        return userInfo == null ? "" : userInfo.id;
    }

    public synchronized String getUserName() {
        return userInfo == null ? "" : userInfo.user_nickname;
    }

    /**
     * 退出登录，清除用户与 token
     */
    public synchronized void logout() {
        userInfo = null;
        token = null;
        // clear() empties the whole account file, not just these two keys.
        sp().edit().clear().apply();
    }

    /**
     * 未登录时打开登录页
     *
     * @return 是否已登录
     */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        // This method is not synchronized itself; isLogin takes the lock, and the navigation runs
        // outside it.
        ARouter.getInstance().build(RoutePathCommon.ACTIVITY_LOGIN).navigation(activity);
        return false;
    }
}
