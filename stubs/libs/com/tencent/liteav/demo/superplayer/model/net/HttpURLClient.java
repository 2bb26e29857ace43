// Stand-in for the live video SDK's player module class com.tencent.liteav.demo.superplayer.model.net.HttpURLClient
// (not served here): posts a JSON body with HttpURLConnection on a worker thread and hands the response
// body (HTTP 2xx) or the failure to OnHttpCallback on the main thread.
package com.tencent.liteav.demo.superplayer.model.net;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpURLClient {

    public interface OnHttpCallback {
        void onSuccess(String result);

        void onError();
    }

    private static final HttpURLClient INSTANCE = new HttpURLClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private HttpURLClient() {
    }

    public static HttpURLClient getInstance() {
        return INSTANCE;
    }

    public void postJson(final String url, final String json, final OnHttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write((json == null ? "" : json).getBytes(StandardCharsets.UTF_8));
                    out.close();
                    int code = connection.getResponseCode();
                    // Only a 2xx code reads the body; any other code, or any exception on the way,
                    // leaves result null, and the callback then gets onError with no detail.
                    if (code >= 200 && code < 300) {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                        result = new String(body.toByteArray(), StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    result = null;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                final String answer = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        if (answer != null) {
                            callback.onSuccess(answer);
                        } else {
                            callback.onError();
                        }
                    }
                });
            }
        }).start();
    }
}
