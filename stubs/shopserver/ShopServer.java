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
        List<JsonObject> rows = rows(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of the table whose field equals the value. */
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

    /** A copy of the record with the stored path of its field made a URL. */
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
        parse(new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).lines().collect(Collectors.joining()), params);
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

}
