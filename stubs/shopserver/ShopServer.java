// Stand-in for the shop's server, which can't be had here: a JDK HttpServer with Gson on 127.0.0.1.
// It keeps its state in memory, seeded from seed.json, and computes every answer from that state.
// Answers are {code, message, data}; a call that needs a session and has none answers NOT_LOGIN.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopServer {
    public static final int NOT_LOGIN = 401;

    public interface Route {
        Object handle(Call call);
    }

    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this(1, message);
        }
    }

    public class Call {
        public final Map<String, String> params;
        final String token;

        Call(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) throw new ApiError("缺少参数 " + name);
            return value;
        }

        public String param(String name, String defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : value;
        }

        public int intParam(String name, int defaultValue) {
            return Integer.parseInt(param(name, String.valueOf(defaultValue)));
        }

        /** The session's user; a call without a valid session answers NOT_LOGIN. */
        public JsonObject user() {
            JsonObject session = token == null ? null : find("sessions", "token", token);
            if (session == null) throw new ApiError(NOT_LOGIN, "请先登录");
            return get("users", "id", session.get("userId").getAsString());
        }
    }

    private static ShopServer sInstance;
    private final Map<String, Route> routes = new HashMap<>();
    private final int port;
    private JsonObject db;
    private int nextId;

    private ShopServer(int port) throws IOException {
        this.port = port;
        reset();
        UserApi.register(this);
        AccountApi.register(this);
        ProductApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once in this JVM; later calls return the running one. */
    public static synchronized ShopServer start(int port) throws IOException {
        if (sInstance == null) sInstance = new ShopServer(port);
        return sInstance;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("[shop-server] listening on 127.0.0.1:" + args[0]);
    }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        nextId = 1000;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public JsonObject find(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public JsonObject get(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        if (o == null) throw new ApiError("记录不存在");
        return o;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Absolute URL on this server for a stored path such as /img/p1.png. */
    public String url(String path) {
        return path == null || path.startsWith("http") ? path : "http://127.0.0.1:" + port + path;
    }

    public JsonObject page(List<? extends JsonElement> items, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) list.add(items.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("page", page);
        result.addProperty("total", items.size());
        result.addProperty("totalPage", Math.max(1, (items.size() + size - 1) / size));
        return result;
    }

    public void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        JsonObject answer = new JsonObject();
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        try {
            if (route == null) throw new ApiError(404, "接口不存在");
            Object data;
            synchronized (this) {
                data = route.handle(new Call(params, exchange.getRequestHeaders().getFirst("token")));
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", "ok");
            answer.add("data", new Gson().toJsonTree(data));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
