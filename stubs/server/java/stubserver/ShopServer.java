/*
 * Stand-in for the shop's servers: the /mobile/ API behind RetrofitManager, the merchant API behind
 * RetrofitManager2 and the upload URLs, served by a small HTTP server on 127.0.0.1 that keeps its
 * state in memory (Store, seeded from /shop-data.json) and answers each call from what was sent.
 *
 * Start it, then point the app at it before the app makes its first call:
 *     ShopServer server = ShopServer.start();
 *     RetrofitManager.host = server.url();
 *     ...
 *     server.stop();
 *
 * Paths: "/mobile/x/y", "/x/y" and "//x/y" all reach the route "x/y".
 *
 * Adding an area: write stubserver/XxxRoutes.java with
 *     static void register(ShopServer s) { s.route("some/path", r -> ...); }
 * and add one line "XxxRoutes.register(this);" in registerAreas() below. A handler gets a Request
 * and returns an Object that is written as JSON with Gson (a String becomes a JSON string, a
 * ShopServer.Raw is written as it is). Handlers run one at a time under the store's lock, so they
 * may read and change the store freely; they must not block.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.TimeUnit;

public final class ShopServer {

    /** One endpoint: computes the answer from the request and the store. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer written as it is, not as JSON (e.g. an image). */
    public static final class Raw {
        public final String contentType;
        public final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One file part of a multipart request. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** What was sent: query parameters, form and multipart text fields, JSON body, files. */
    public static final class Request {
        public final String method;
        /** The route path: no leading "/mobile/" or "/", single slashes. */
        public final String path;
        /** Query parameters merged with form-urlencoded and multipart text fields, in order. */
        public final Map<String, List<String>> params;
        /** The body parsed as a JSON object when the Content-Type is JSON, else null. */
        public final JsonObject json;
        /** File parts of a multipart body. */
        public final List<Part> files;

        Request(String method, String path, Map<String, List<String>> params, JsonObject json, List<Part> files) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.json = json;
            this.files = files;
        }

        /** First value of the parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public String param(String name, String fallback) {
            String value = param(name);
            return value == null ? fallback : value;
        }

        /** Every value of the parameter (e.g. ids=1&ids=2), never null. */
        public List<String> params(String name) {
            List<String> values = params.get(name);
            return values == null ? Collections.<String>emptyList() : values;
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Store store;
    private HttpServer http;
    private final AtomicInteger serving = new AtomicInteger();
    private volatile long lastServed;
    private ExecutorService executor;

    private ShopServer(Store store) {
        this.store = store;
    }

    /** Starts a server on 127.0.0.1 at a free port, seeded from /shop-data.json. */
    public static ShopServer start() {
        ShopServer server = new ShopServer(Store.load());
        server.registerAreas();
        try {
            server.listen();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
        return server;
    }

    /** Each area adds its routes here. */
    private void registerAreas() {
        HomeRoutes.register(this);
        CartRoutes.register(this);
        GoodsRoutes.register(this);
        CheckoutRoutes.register(this);
        UserRoutes.register(this);
        PayRoutes.register(this);
        GreenCardRoutes.register(this);
        CouponRoutes.register(this);
        CardRoutes.register(this);
        BrowseRoutes.register(this);
        MerchantRoutes.register(this);
        OrderRoutes.register(this);
        AfterSalesRoutes.register(this);
    }

    /** "http://127.0.0.1:PORT", the value for RetrofitManager.host. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The in-memory state the handlers answer from. */
    public Store store() {
        return store;
    }

    /** Full URL of an image path kept in the store ("/img/x.png"); "" stays "". */
    public String image(String path) {
        if (path == null || path.isEmpty()) {
            return "";
        }
        return url() + (path.startsWith("/") ? path : "/" + path);
    }

    /** The usual envelope (EntityBean, EntitysBean): status true, a message and the data. */
    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", "成功");
        answer.add("data", GSON.toJsonTree(data));
        return answer;
    }

    /** The envelope of a refused call: status false and why. */
    public static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }

    /** Adds a route; a path ending in "*" matches every path that starts with the rest. */
    public void route(String path, Handler handler) {
        routes.put(normalise(path), handler);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try {
            executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void listen() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "shop-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Drops a leading "mobile/", leading slashes and repeated slashes. */
    static String normalise(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        if (p.startsWith("mobile/")) {
            p = p.substring("mobile/".length());
        }
        return p;
    }

    /** The path as sent: a target such as "//goods/uploadImg" parses with "goods" as authority. */
    private static String rawPath(URI uri) {
        String path = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getScheme() == null && uri.getRawAuthority() != null) {
            return "/" + uri.getRawAuthority() + path;
        }
        return path;
    }

    private Handler find(String path) {
        Handler handler = routes.get(path);
        if (handler != null) {
            return handler;
        }
        for (Map.Entry<String, Handler> entry : routes.entrySet()) {
            String key = entry.getKey();
            if (key.endsWith("*") && path.startsWith(key.substring(0, key.length() - 1))) {
                return entry.getValue();
            }
        }
        return null;
    }

    /** Milliseconds since the last request was answered; 0 while one is being answered. */
    public long quietFor() {
        return serving.get() > 0 ? 0 : System.currentTimeMillis() - lastServed;
    }

    private void serve(HttpExchange exchange) throws IOException {
        serving.incrementAndGet();
        try {
            String path = normalise(rawPath(exchange.getRequestURI()));
            byte[] body = readAll(exchange.getRequestBody());
            Handler handler = find(path);
            if (handler == null) {
                write(exchange, 404, "application/json; charset=utf-8", GSON.toJson(fail("no such path: " + path)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = parse(exchange, path, body);
            byte[] out;
            String type = "application/json; charset=utf-8";
            synchronized (store) {
                Object result = handler.handle(request);
                if (result instanceof Raw) {
                    type = ((Raw) result).contentType;
                    out = ((Raw) result).body;
                } else {
                    out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            }
            write(exchange, 200, type, out);
        } catch (Exception e) {
            e.printStackTrace();
            write(exchange, 500, "application/json; charset=utf-8", GSON.toJson(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
            lastServed = System.currentTimeMillis();
            serving.decrementAndGet();
        }
    }

    private static void write(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static Request parse(HttpExchange exchange, String path, byte[] body) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        addEncoded(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase();
        JsonObject json = null;
        List<Part> files = new ArrayList<>();
        if (lower.startsWith("application/x-www-form-urlencoded")) {
            addEncoded(params, new String(body, StandardCharsets.UTF_8));
        } else if (lower.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                json = JsonParser.parseString(text).getAsJsonObject();
            }
        } else if (lower.startsWith("multipart/")) {
            parseMultipart(type, body, params, files);
        }
        return new Request(exchange.getRequestMethod(), path, params, json, files);
    }

    private static void addEncoded(Map<String, List<String>> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(params, name, value);
        }
    }

    private static void add(Map<String, List<String>> params, String name, String value) {
        List<String> values = params.get(name);
        if (values == null) {
            values = new ArrayList<>();
            params.put(name, values);
        }
        values.add(value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** Splits a multipart body at its boundary: parts with a filename are files, the rest params. */
    private static void parseMultipart(String type, byte[] body, Map<String, List<String>> params, List<Part> files) {
        String boundary = null;
        for (String piece : type.split(";")) {
            String p = piece.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > end) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, end - (headersEnd + 4))];
            System.arraycopy(body, headersEnd + 4, data, 0, data.length);
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    filename = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) {
                    partType = line.substring("content-type:".length()).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.add(new Part(name, filename, partType, data));
                } else {
                    add(params, name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
