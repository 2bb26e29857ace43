/*
 * Runs every request built by ProRequest: add registers a Call under the request's context,
 * schedules the loading dialog on the main thread, and hands the blocking HTTP work to a pool of
 * daemon threads. The worker sends with HttpURLConnection and parses the body with Gson into the
 * callback's declared type. The outcome is posted back to the main thread, where the call is
 * unregistered, the raw body passes through NetSetting's interceptors and, unless cancelled, the
 * callback runs. The calls map is guarded by its own monitor because add, finish and cancelBySign
 * may run on different threads.
 */
package com.ixvera.network.noHttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NetworkInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求队列：在后台线程用 HttpURLConnection 发送，用 Gson 按回调的完整泛型类型解析，
 * 在主线程先交给拦截器再回调。请求以 ProRequest.get(ctx) 的 ctx 为标记，cancelBySign 取消。
 */
public class CallServer {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String UPLOAD = "UPLOAD";
    /** 网络错误、解析错误的 onFail code（HTTP 错误用其状态码） */
    public static final int CODE_NETWORK = -1;
    public static final int CODE_PARSE = -2;

    private static final CallServer INSTANCE = new CallServer();
    /**
     * A cached pool starts a thread per concurrent request and reuses idle ones; daemon threads do
     * not keep the JVM alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "CallServer");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Maps each context to its in-flight calls; entries are removed once empty, so the map does
     * not keep a finished screen's context.
     */
    private final Map<Object, List<Call>> calls = new HashMap<>();
    private final Gson gson = new Gson();

    public static CallServer getRequestInstance() {
        return INSTANCE;
    }

    /** 取消以 sign 为标记的所有请求：连接断开，回调不再调用 */
    public void cancelBySign(Object sign) {
        List<Call> list;
        synchronized (calls) {
            // The list is detached under the lock and cancelled outside it; a later finish for
            // these calls finds no list and does nothing more.
            list = calls.remove(sign);
        }
        if (list != null) {
            for (Call call : list) {
                call.cancel();
            }
        }
    }

    public <T> void add(ProRequest request, String method, ICallback<T> callback) {
        // Posting through a main-looper handler puts both the loading work and the result work on
        // the UI thread, whatever thread calls add.
        Handler main = new Handler(Looper.getMainLooper());
        Call call = new Call(request, method);
        synchronized (calls) {
            List<Call> list = calls.get(request.getContext());
            if (list == null) {
                list = new ArrayList<>();
                calls.put(request.getContext(), list);
            }
            list.add(call);
        }
        // This is posted before the worker starts, so the FIFO main queue runs showLoading before
        // the result's finish can dismiss it.
        main.post(call::showLoading);
        // Resolved on the calling thread from the callback's class; see callbackType.
        Type type = callbackType(callback);
        executor.execute(() -> {
            String body = null;
            Object result = null;
            int failCode = 0;
            String failMsg = null;
            try {
                body = call.execute();
                // Gson returns null for an empty body, which becomes CODE_PARSE "empty body";
                // malformed JSON throws a RuntimeException, which is also mapped to CODE_PARSE.
                result = gson.fromJson(body, type);
                if (result == null) {
                    failCode = CODE_PARSE;
                    failMsg = "empty body";
                }
            } catch (HttpException e) {
                failCode = e.code;
                failMsg = e.getMessage();
            } catch (IOException e) {
                failCode = CODE_NETWORK;
                failMsg = e.toString();
            } catch (RuntimeException e) {
                failCode = CODE_PARSE;
                failMsg = e.toString();
            }
            final String json = body;
            final Object parsed = result;
            final int code = failCode;
            final String msg = failMsg;
            main.post(() -> {
                finish(call);
                // Only a body returned by execute reaches the interceptors. An HTTP error status
                // throws before returning, so a 500 goes straight to onFail(500, "HTTP 500 …"),
                // while an unparsable 200 body is intercepted and then fails with CODE_PARSE.
                if (json != null) {
                    for (NetworkInterceptor interceptor : NetSetting.getInstance().getInterceptors()) {
                        interceptor.interceptor(json);
                    }
                }
                // Checked after the interceptors, so a cancelled call whose body arrived is still
                // seen by them but not by the callback.
                if (call.canceled) {
                    return;
                }
                if (parsed != null) {
                    @SuppressWarnings("unchecked") T t = (T) parsed;
                    callback.onSuccess(t);
                } else {
                    callback.onFail(code, msg);
                }
            });
        });
    }

    private void finish(Call call) {
        call.dismissLoading();
        synchronized (calls) {
            List<Call> list = calls.get(call.request.getContext());
            if (list != null) {
                list.remove(call);
                // Dropping the empty list keeps the map from holding the context after its last
                // call.
                if (list.isEmpty()) {
                    calls.remove(call.request.getContext());
                }
            }
        }
    }

    /** 匿名 ICallback 子类上声明的 T（原始类型的 ICallback 按 Object 解析） */
    static Type callbackType(Object callback) {
        // Walks the class and its superclasses, looking only at the interfaces each one declares
        // directly. For new ICallback<BaseBean<PayOrderBean>>() {} this returns
        // BaseBean<PayOrderBean> with its argument, so Gson fills data as PayOrderBean. A lambda,
        // a raw ICallback or a T left as a type variable gives Object.class, and Gson then builds
        // plain maps, lists, strings and numbers.
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == ICallback.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof TypeVariable ? Object.class : arg;
                }
            }
        }
        return Object.class;
    }

    static class HttpException extends IOException {
        final int code;

        HttpException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static class Call {
        final ProRequest request;
        final String method;
        /**
         * Volatile because cancel runs on a different thread from execute; dialog is touched only
         * on the main thread.
         */
        volatile boolean canceled;
        volatile HttpURLConnection connection;
        ProgressDialog dialog;

        Call(ProRequest request, String method) {
            this.request = request;
            this.method = method;
        }

        void cancel() {
            canceled = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect();
            }
        }

        void showLoading() {
            Context context = request.getContext();
            // Shows nothing when loading is off, the call was already cancelled, or the context is
            // not a live Activity; the dialog is indeterminate and cannot be cancelled.
            if (request.isLoading() && !canceled && context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog = ProgressDialog.show(context, null, null, true, false);
            }
        }

        void dismissLoading() {
            // A non-null dialog means showLoading saw an Activity, so the cast holds; dismissing
            // on a destroyed activity is skipped.
            if (dialog != null && dialog.isShowing() && !((Activity) request.getContext()).isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        String execute() throws IOException {
            String query = encode(request.getParams());
            String url = request.getUrl();
            if (GET.equals(method) && !query.isEmpty()) {
                // Appends with "&" when the URL already has a query: "u?x=1" plus "b=2" gives
                // "u?x=1&b=2".
                url += (url.contains("?") ? "&" : "?") + query;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            // Storing the connection before this check covers a cancel that came earlier: either
            // cancel sees the connection and disconnects it, or this check sees the flag.
            if (canceled) {
                throw new IOException("canceled");
            }
            try {
                c.setConnectTimeout(15000);
                c.setReadTimeout(30000);
                // UPLOAD has no HTTP verb of its own and goes out as POST.
                c.setRequestMethod(GET.equals(method) ? GET : POST);
                // Headers are read for each request, so a token changed between requests is picked
                // up.
                for (Map.Entry<String, String> header : NetSetting.getInstance().getHeaders().entrySet()) {
                    c.setRequestProperty(header.getKey(), header.getValue());
                }
                if (UPLOAD.equals(method)) {
                    // A random boundary makes a clash with part content unlikely.
                    String boundary = "----" + UUID.randomUUID();
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = c.getOutputStream()) {
                        writeMultipart(out, boundary);
                    }
                } else if (POST.equals(method)) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(query.getBytes("UTF-8"));
                    }
                }
                int status = c.getResponseCode();
                // Statuses of 400 and up carry their body on the error stream, which may be null;
                // a null stream reads as an empty string.
                InputStream in = status >= 400 ? c.getErrorStream() : c.getInputStream();
                String body = in == null ? "" : read(in);
                // Any status outside 200–299 fails with that code and discards the body; the
                // finally block still closes the connection.
                if (status < 200 || status >= 300) {
                    throw new HttpException(status, "HTTP " + status + " " + c.getResponseMessage());
                }
                return body;
            } finally {
                c.disconnect();
            }
        }

        private void writeMultipart(OutputStream out, String boundary) throws IOException {
            // Plain parameters are written as text parts before any file part; a field with
            // several paths repeats the same part name once per file.
            for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey()
                        + "\"\r\n\r\n" + param.getValue() + "\r\n").getBytes("UTF-8"));
            }
            if (request.getFiles() != null) {
                for (Map.Entry<String, List<String>> field : request.getFiles().entrySet()) {
                    for (String path : field.getValue()) {
                        File file = new File(path);
                        String type = URLConnection.guessContentTypeFromName(file.getName());
                        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey()
                                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                                + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                        try (InputStream in = new FileInputStream(file)) {
                            copy(in, out);
                        }
                        out.write("\r\n".getBytes("UTF-8"));
                    }
                }
            }
            out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        }
    }

    private static String encode(Map<String, Object> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Keys and values are URL-encoded in UTF-8, with a space as "+": {a="x y", b=1} gives
            // "a=x+y&b=1". An empty map gives "", so GET adds no query and POST sends an empty
            // body.
            sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return sb.toString();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
