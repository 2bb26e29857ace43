/*
 * Describes one HTTP request as a snapshot assembled by RequestBuilder: a context, a URL, ordered
 * form parameters, optional file fields and a loading flag. The send methods only pick a method
 * constant and pass the snapshot to the shared CallServer queue, which reads it back through the
 * getters and uses the context as the key for cancelling.
 */
package com.ixvera.network;

import android.content.Context;

import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个请求：ProRequest.get(ctx).setUrl(url).addParam(k, v)...build().postAsync(cb)。
 * ctx 是请求的标记（CallServer.cancelBySign(ctx) 取消它），setLoading(true) 时也在它上面显示加载框。
 */
public class ProRequest {
    /**
     * Also the grouping key in CallServer, so all requests built with the same context are
     * cancelled together.
     */
    final Context context;
    final String url;
    final Map<String, Object> params;
    final Map<String, List<String>> files;
    final boolean loading;

    private ProRequest(RequestBuilder builder) {
        context = builder.context;
        url = builder.url;
        // Copying means later builder calls cannot change the parameters of a request already
        // built.
        params = new LinkedHashMap<>(builder.params);
        files = builder.files;
        loading = builder.loading;
    }

    public static RequestBuilder get(Context context) {
        return new RequestBuilder(context);
    }

    public Context getContext() {
        return context;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Map<String, List<String>> getFiles() {
        return files;
    }

    public boolean isLoading() {
        return loading;
    }

    // 前面的 boolean 调用方总是传 true，两种写法发出同样的请求

    /** 表单 POST */
    public <T> void postAsync(ICallback<T> callback) {
        // Parameters go as a UTF-8 urlencoded body; files set through upLoadImages are not sent by
        // this method.
        CallServer.getRequestInstance().add(this, CallServer.POST, callback);
    }

    public <T> void postAsync(boolean flag, ICallback<T> callback) {
        postAsync(callback);
    }

    /** GET，参数放在 query 里 */
    public <T> void getAsync(ICallback<T> callback) {
        CallServer.getRequestInstance().add(this, CallServer.GET, callback);
    }

    public <T> void getAsync(boolean flag, ICallback<T> callback) {
        getAsync(callback);
    }

    /** multipart POST：upLoadImages 的文件加上参数 */
    public <T> void uploadFiles(ICallback<T> callback) {
        CallServer.getRequestInstance().add(this, CallServer.UPLOAD, callback);
    }

    public static class RequestBuilder {
        private final Context context;
        private String url;
        /**
         * LinkedHashMap keeps insertion order, which is the order sent on the wire; adding an
         * existing key replaces the value but keeps its first position.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        private Map<String, List<String>> files;
        private boolean loading;

        RequestBuilder(Context context) {
            this.context = context;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /** 值为 null 的参数不发送 */
        public RequestBuilder addParam(String key, Object value) {
            if (value != null) {
                // For example addParam("a", null) leaves the map unchanged, so an earlier value
                // under "a" remains.
                params.put(key, value);
            }
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> map) {
            // A null map adds nothing; each entry runs through addParam, so null values are
            // skipped here too.
            if (map != null) {
                for (Map.Entry<String, Object> entry : map.entrySet()) {
                    addParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        /** 请求期间在 context 上显示加载框 */
        public RequestBuilder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        /** 字段名 -> 本地文件路径，按 multipart 文件上传 */
        public RequestBuilder upLoadImages(Map<String, List<String>> files) {
            this.files = files;
            return this;
        }

        public ProRequest build() {
            return new ProRequest(this);
        }
    }
}
