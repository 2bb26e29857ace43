package com.ixvera.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's backend (BaseRequestApi.getUrlHost()): the JDK's HTTP server on
 * 127.0.0.1 and a free port, answering {"code":1,"msg":"...","data":...} from an in-memory
 * {@link Store} seeded from seed.json. A refused request answers code 0 and a msg that says why;
 * an endpoint registered with {@link #onAuth} answers -201 without a valid token (header "token").
 * Endpoints live in one class per area in package com.ixvera.stubserver.areas (each implements
 * {@link Area}); every such class found there is registered at start.
 */
public final class StubServer {
    /** The system property BaseRequestApi.getUrlHost() reads. */
    public static final String HOST_PROPERTY = "healthymall.host";
    public static final String TOKEN_HEADER = "token";
    static final String PAGE_PATH = "/operation/page/view/id/";

    /** One area's endpoints. */
    public interface Area {
        void register(StubServer server);
    }

    /** One endpoint: returns the envelope's data (or a {@link Reply}), throws {@link Refused}. */
    public interface Handler {
        Object handle(Req req);
    }

    /** A refused request: code 0 (or the given code) and a msg that says why. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(String msg) {
            this(0, msg);
        }

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Success with a msg of its own. */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    private static StubServer instance;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /** Starts the stand-in once (later calls return it) and points the app at it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (Exception e) {
                throw new IllegalStateException("stub server did not start", e);
            }
        }
        System.setProperty(HOST_PROPERTY, instance.host());
        return instance;
    }

    private StubServer() throws Exception {
        store.reset();
        registerAreas();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** "http://127.0.0.1:port" */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** Back to the seed: data, tokens, codes and files. */
    public void reset() {
        store.reset();
    }

    /** An endpoint anyone may call. */
    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** An endpoint that needs a valid token; without one it answers -201. */
    public void onAuth(String path, Handler handler) {
        handlers.put(path, req -> {
            req.user();
            return handler.handle(req);
        });
    }

    private void registerAreas() throws Exception {
        String pkg = "com/ixvera/stubserver/areas";
        ClassLoader loader = StubServer.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        for (Enumeration<URL> urls = loader.getResources(pkg); urls.hasMoreElements(); ) {
            URL url = urls.nextElement();
            String[] files = "file".equals(url.getProtocol()) ? new File(url.toURI()).list() : null;
            for (String f : files == null ? new String[0] : files) {
                if (f.endsWith(".class") && !f.contains("$")) {
                    names.add(f.substring(0, f.length() - 6));
                }
            }
        }
        for (String name : names) {
            Class<?> c = Class.forName(pkg.replace('/', '.') + "." + name, true, loader);
            if (Area.class.isAssignableFrom(c) && !c.isInterface()) {
                ((Area) c.getDeclaredConstructor().newInstance()).register(this);
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(Store.FILES_PATH)) {
                Store.StoredFile file = store.file(path.substring(Store.FILES_PATH.length()));
                if (file == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.type, file.bytes);
                }
                return;
            }
            if (path.startsWith(PAGE_PATH)) {
                // the agreement pages the app opens in a web view: the text of that agreement type
                Map<String, Object> page = store.find("agreements", "type", path.substring(PAGE_PATH.length()));
                String html = page == null ? null : "<html><body><h3>" + page.get("name") + "</h3>" + page.get("content") + "</body></html>";
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = Req.parse(ex, store, host(), readAll(ex.getRequestBody()));
            JsonObject body = new JsonObject();
            synchronized (store) {
                try {
                    Object result = handler.handle(req);
                    Reply reply = result instanceof Reply ? (Reply) result : new Reply("操作成功", result);
                    body.addProperty("code", 1);
                    body.addProperty("msg", reply.msg);
                    body.add("data", gson.toJsonTree(reply.data));
                } catch (Refused r) {
                    body.addProperty("code", r.code);
                    body.addProperty("msg", r.getMessage());
                    body.add("data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
