/*
 * Tests ProRequest's builder and async calls against StubServer. Each test sends a request with an
 * anonymous ICallback that records into a Result, and await() idles the main looper until either
 * callback has run. The checks cover generic bodies parsed into nested BaseBean/ListBean types and
 * delivered on the main thread, non-success codes still reaching onSuccess, a refused connection
 * giving onFail with -1, multipart upload storing both the field and the file, and ListBean
 * accepting either a "data" or a "list" key.
 */
package com.ixvera.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.stubserver.Req;
import com.ixvera.stubserver.StubServer;
import com.ixvera.ui.base.app.BaseRequestApi;
import com.ixvera.ui.base.bean.BaseBean;
import com.ixvera.ui.base.bean.ListBean;
import com.ixvera.ui.base.http.MyBaseResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProRequestTest {
    /**
     * Gson targets for response items, filled by field name.
     */
    public static class Ad { public String thumb; public int typeid; }
    public static class Img { public String id; public String path; }

    /** Records what reached the callback (an anonymous ICallback, as the app writes them) and on which thread. */
    static class Result<T> {
        /**
         * done is set by either path; onMain is recorded only on success.
         */
        T value; Integer failCode; boolean onMain; boolean done;
        /**
         * Compares the current thread's looper with the main one to tell which thread delivered
         * the result.
         */
        void ok(T result) { value = result; onMain = Looper.myLooper() == Looper.getMainLooper(); done = true; }
        void fail(int code) { failCode = code; done = true; }
    }

    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start();
        // Each test starts from the server's reset state.
        server.reset();
    }

    private static <R extends Result<?>> R await(R result) throws InterruptedException {
        // Up to 500 rounds of idling the main looper plus a 10 ms sleep, about 5 s of waiting,
        // before the assert fails.
        for (int i = 0; i < 500 && !result.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("callback ran", result.done);
        return result;
    }

    private static ProRequest.RequestBuilder request(String path) {
        // Every helper request targets BaseRequestApi.getUrl(path) for the given path.
        return ProRequest.get(RuntimeEnvironment.getApplication()).setUrl(BaseRequestApi.getUrl(path));
    }

    @Test
    public void genericListBodyArrivesParsedOnMainThread() throws Exception {
        // The route answers one page of the ads table, chosen by the page parameter, which
        // defaults to 1.
        server.on("/test/ads", req -> Req.page(req.store.list("ads"), req.intParam("page", 1), 1));
        Result<BaseBean<ListBean<Ad>>> r = new Result<>();
        // A parameter with a null value is added alongside page=2; the request still succeeds.
        request("/test/ads").addParam("page", 2).addParam("none", null).build()
                .getAsync(true, new ICallback<BaseBean<ListBean<Ad>>>() {
                    public void onSuccess(BaseBean<ListBean<Ad>> v) { r.ok(v); }
                    public void onFail(int code, String msg) { r.fail(code); }
                });
        await(r);
        // The callback ran on the main thread even though the request went out asynchronously.
        assertTrue(r.onMain);
        assertTrue(r.value.isSucc());
        assertEquals(1, r.value.getData().getList().size());
        // getData() and getList() expose the same items, so the parsed ad can be read through
        // either.
        assertEquals(1, r.value.getData().getData().get(0).typeid);
    }

    @Test
    public void codeOtherThanOneStillReachesOnSuccess() throws Exception {
        // Without a token header the call answers code -201; value being non-null shows it still
        // came through onSuccess, not onFail.
        assertFalse(cartCount().value.isSucc());
        assertEquals(-201, cartCount().value.code);

        // A token issued for user 1 is sent as a header, which makes the same call succeed with
        // data 1.
        NetSetting.getInstance().setHeaders(Collections.singletonMap("token", server.store().issueToken(1L)));
        try {
            assertTrue(cartCount().value.isSucc());
            assertEquals(Integer.valueOf(1), cartCount().value.data);
        } finally {
            // Clearing the headers in finally keeps later tests unauthenticated even if an assert
            // fails.
            NetSetting.getInstance().setHeaders(null);
        }
    }

    /**
     * Each call sends a fresh request and waits for it, so every assertion above makes its own
     * round trip.
     */
    private Result<BaseBean<Integer>> cartCount() throws Exception {
        Result<BaseBean<Integer>> r = new Result<>();
        request("/api/v1/60dc458e5feef").build().postAsync(new ICallback<BaseBean<Integer>>() {
            public void onSuccess(BaseBean<Integer> v) { r.ok(v); }
            public void onFail(int code, String msg) { r.fail(code); }
        });
        return await(r);
    }

    @Test
    public void unreachableHostReachesOnFail() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the connection fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Result<BaseBean<Object>> r = new Result<>();
        ProRequest.get(RuntimeEnvironment.getApplication()).setUrl("http://127.0.0.1:" + port + "/api/v1/5f802beb5cb06")
                .build().postAsync(new ICallback<BaseBean<Object>>() {
                    public void onSuccess(BaseBean<Object> v) { r.ok(v); }
                    public void onFail(int code, String msg) { r.fail(code); }
                });
        await(r);
        // A connection failure is reported to onFail with code -1.
        assertEquals(Integer.valueOf(-1), r.failCode);
    }

    @Test
    public void uploadArrivesWithFieldAndFile() throws Exception {
        File file = File.createTempFile("avatar", ".png");
        // Fixed bytes written to a temp file and compared byte for byte after download.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        Files.write(file.toPath(), bytes);
        Result<MyBaseResponse<List<Img>>> r = new Result<>();
        // One file under the "file[]" field plus a plain "module" field, sent as multipart.
        request(BaseRequestApi.URL_UPLOAD_IMAGE)
                .upLoadImages(Collections.singletonMap("file[]", Collections.singletonList(file.getPath())))
                .addParam("module", "user").build().uploadFiles(new ICallback<MyBaseResponse<List<Img>>>() {
                    public void onSuccess(MyBaseResponse<List<Img>> v) { r.ok(v); }
                    public void onFail(int code, String msg) { r.fail(code); }
                });
        await(r);
        assertTrue(r.value.isSucc());
        Map<String, Object> stored = server.store().list("images").get(0);
        assertEquals("user", stored.get("module"));
        assertEquals(file.getName(), stored.get("name"));
        // The response id is the stored row's id as a string.
        assertEquals(String.valueOf(stored.get("id")), r.value.data.get(0).id);
        // Fetches the file from the returned path to prove the stored content matches what was
        // sent.
        try (InputStream in = new URL(r.value.data.get(0).path).openStream()) {
            assertArrayEquals(bytes, readAll(in));
        }
    }

    @Test
    public void listBeanReadsDataOrList() {
        // TypeToken keeps the generic argument so Gson builds Ad items rather than maps.
        java.lang.reflect.Type type = new TypeToken<ListBean<Ad>>() { }.getType();
        ListBean<Ad> fromData = new Gson().fromJson("{\"data\":[{\"typeid\":3}]}", type);
        ListBean<Ad> fromList = new Gson().fromJson("{\"list\":[{\"typeid\":4}]}", type);
        // Whichever key the JSON uses, both getters return the same list instance.
        assertSame(fromData.getData(), fromData.getList());
        assertEquals(3, fromData.getList().get(0).typeid);
        assertSame(fromList.getData(), fromList.getList());
        assertEquals(4, fromList.getData().get(0).typeid);
        // A ListBean built without JSON still returns a non-null list.
        assertNotNull(new ListBean<Ad>().getList());
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Reads until read() returns -1 at end of stream.
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
