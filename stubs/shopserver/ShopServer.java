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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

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
            String value = param(name, null);
            require(value != null, "缺少参数 " + name);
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
            JsonObject user = optionalUser();
            if (user == null) throw new ApiError(NOT_LOGIN, "请先登录");
            return user;
        }

        public JsonObject optionalUser() {
            JsonObject session = token == null ? null : find("sessions", "token", token);
            return session == null ? null : get("users", "id", str(session, "userId"));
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
        ProductApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        HomeApi.register(this);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static synchronized ShopServer start(int port) throws IOException {
        if (sInstance == null) sInstance = new ShopServer(port);
        return sInstance;
    }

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
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> rows(String table, String key, Object value) {
        JsonElement wanted = new Gson().toJsonTree(value);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) if (wanted.equals(e.getAsJsonObject().get(key))) rows.add(e.getAsJsonObject());
        return rows;
    }

    public List<JsonObject> mine(String table, JsonObject user) {
        return rows(table, "userId", user.get("id"));
    }

    public JsonObject get(String table, String key, String value) {
        JsonObject o = find(table, key, value);
        require(o != null, "记录不存在");
        return o;
    }

    public String newId(String prefix) {
        return prefix + (nextId++);
    }

    /** Absolute URL on this server for a stored path such as /img/p1.png. */
    public String url(String path) {
        return path == null || path.startsWith("http") ? path : "http://127.0.0.1:" + port + path;
    }

    public JsonObject withUrl(JsonObject record, String field) {
        JsonObject copy = record.deepCopy();
        copy.addProperty(field, url(str(record, field)));
        return copy;
    }

    /** A record of keys and values; values that are null are left out. */
    public static JsonObject json(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) o.add((String) keysAndValues[i], new Gson().toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    public static String str(JsonObject record, String field) {
        return record.get(field).getAsString();
    }

    public static void require(boolean ok, String message) {
        if (!ok) throw new ApiError(message);
    }

    public static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public JsonObject page(List<? extends JsonElement> items, int page, int size) {
        int from = Math.min(items.size(), (page - 1) * size), to = Math.min(items.size(), page * size);
        return json("list", items.subList(from, to), "page", page, "total", items.size(), "totalPage", Math.max(1, (items.size() + size - 1) / size));
    }

    public void log(String line) {
        System.out.println("[shop-server] " + line);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = exchange.getRequestURI().getRawQuery() + "&"
                + new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining());
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject answer;
        try {
            if (route == null) throw new ApiError(404, "接口不存在");
            synchronized (this) {
                answer = json("code", 0, "message", "ok", "data", route.handle(new Call(params, exchange.getRequestHeaders().getFirst("token"))));
            }
        } catch (ApiError e) {
            answer = json("code", e.code, "message", e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
