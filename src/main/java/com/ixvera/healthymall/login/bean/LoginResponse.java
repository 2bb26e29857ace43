/*
 * Extends BaseResponse with a nested data object. Callers must check data for null before reading
 * token or userinfo.
 */
package com.ixvera.healthymall.login.bean;

import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.ui.base.bean.UserInfo;

/**
 * 登录/注册/修改资料的返回：data.userinfo 是登录用户，登录/注册时还有 data.token
 */
public class LoginResponse extends BaseResponse {

    public Data data;

    public static class Data {
        public UserInfo userinfo;
        public String token;//只有登录/注册返回
    }
}
