/*
 * Callback that receives each raw response body before the request's own callback runs.
 */
package com.ixvera.network.noHttp.core;

/**
 * 每个响应体（原始 JSON）都会先交给拦截器，在主线程调用。
 */
public interface NetworkInterceptor {
    void interceptor(String json);
}
