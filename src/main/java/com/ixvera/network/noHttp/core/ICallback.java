package com.ixvera.network.noHttp.core;

/**
 * 请求回调，在主线程调用。
 * T 由匿名子类的泛型参数决定，响应体按完整的泛型类型解析。
 * onSuccess：每个能解析的响应体（无论 code 是多少，调用方自己判断 isSucc()）；
 * onFail：网络、HTTP 或解析错误。
 */
public interface ICallback<T> {
    void onSuccess(T result);

    void onFail(int code, String msg);
}
