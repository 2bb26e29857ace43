/*
 * Holds process-wide network state that CallServer reads on each send: common headers, response
 * interceptors and a provider for the login token. Collection access is synchronized and the
 * getters hand out copies, so worker threads iterate over snapshots rather than the live
 * collections.
 */
package com.ixvera.network.noHttp.core;

import android.app.Application;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 网络层全局设置：公共请求头、拦截器，以及登录 token（发送时读取）。
 */
public class NetSetting {
    /** 登录 token 所在的请求头 */
    public static final String TOKEN_HEADER = "token";

    /** 发送时提供当前登录 token（未登录返回 null 或空串） */
    public interface TokenProvider {
        String getToken();
    }

    private static final NetSetting INSTANCE = new NetSetting();

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<NetworkInterceptor> interceptors = new ArrayList<>();
    private volatile TokenProvider tokenProvider;

    public static NetSetting getInstance() {
        return INSTANCE;
    }

    /** 初始化：重新开始，之后再添加拦截器和请求头 */
    public synchronized void init(Application app) {
        interceptors.clear();
        headers.clear();
    }

    public synchronized void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public synchronized List<NetworkInterceptor> getInterceptors() {
        // Copy, so CallServer iterates without the lock while interceptors may still be added.
        return new ArrayList<>(interceptors);
    }

    /** 每个请求都带的公共请求头 */
    public synchronized void setHeaders(Map<String, String> map) {
        headers.clear();
        if (map != null) {
            headers.putAll(map);
        }
    }

    public void setTokenProvider(TokenProvider provider) {
        tokenProvider = provider;
    }

    /** 本次发送要带的请求头：公共请求头加上当前 token */
    public synchronized Map<String, String> getHeaders() {
        Map<String, String> map = new LinkedHashMap<>(headers);
        // Read once into a local because setTokenProvider, which takes no lock, may replace the
        // volatile field concurrently.
        TokenProvider provider = tokenProvider;
        String token = provider == null ? null : provider.getToken();
        if (token != null && !token.isEmpty()) {
            // Put after the common headers, so it overrides a common "token" entry; a null or
            // empty token adds nothing.
            map.put(TOKEN_HEADER, token);
        }
        return map;
    }
}
