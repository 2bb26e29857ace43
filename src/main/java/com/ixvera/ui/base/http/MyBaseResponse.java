/*
 * Extends BaseResponse with a typed data payload, which is null when absent.
 */
package com.ixvera.ui.base.http;

import com.ixvera.network.noHttp.bean.BaseResponse;

/**
 * 接口返回 {code,msg,data}
 */
public class MyBaseResponse<T> extends BaseResponse {
    public T data;

    public T getData() {
        return data;
    }
}
