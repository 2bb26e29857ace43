package com.ixvera.network.noHttp.bean;

import java.io.Serializable;

/**
 * 响应外壳 {code,msg,data} 的公共部分。不声明 data：子类各自声明自己的 data。
 */
public class BaseResponse implements Serializable {
    /** 1 = 成功；-201..-204 为登录状态码（TokenInterceptor） */
    public int code;
    public String msg;

    public boolean isSucc() {
        return code == 1;
    }
}
