// Stands in for the app's own HTTP API, which can't be had here: a small loopback server with real
// in-memory state (see State), answering in the app's envelope {"code","msg","data"}. Each part of the app
// registers its endpoints from a handler file of its own (AuthHandlers, ...). Started by the host harness
// and the tests; the app is pointed at it by the system property jvc.server.url.
package com.nortalix.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The answer of an endpoint: the envelope's data, or an ApiError for a non-zero code. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** A server-side error, sent as the envelope's code and msg. */
    public static final class ApiError extends Exception {
        public final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its query, form or JSON body fields, and the user its token belongs to. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public JsonElement json;
        final State state;

        Call(String method, String path, byte[] body, State state) {
            this.method = method;
            this.path = path;
            this.body = body;
            this.state = state;
        }

        public String param(String name) {
            if (params.containsKey(name)) return params.get(name);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(name)) {
                JsonElement e = json.getAsJsonObject().get(name);
                return e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, from the token header; "2001" (not logged in) otherwise. */
        public State.User user() throws ApiError {
            State.User u = state.userByToken(headers.get("token"));
            if (u == null) throw new ApiError("2001", "Please sign in first");
            return u;
        }
    }

    public static final Gson GSON = new Gson();
    private static StubServer instance;

    public final State state = new State();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private HttpServer http;

    /** The one server of this JVM, started on first use; returns it. */
    public static synchronized StubServer get() {
        if (instance == null) {
            instance = new StubServer();
            AuthHandlers.register(instance);
            UpdateHandlers.register(instance);
            PayHandlers.register(instance);
            CommonHandlers.register(instance);
            DeviceHandlers.register(instance);
            MemoHandlers.register(instance);
            SetHandlers.register(instance);
            RecordHandlers.register(instance);
            TranscriptionHandlers.register(instance);
            RecordingHandlers.register(instance);
            AiChatHandlers.register(instance);
            UserHandlers.register(instance);
            MainHandlers.register(instance);
            instance.start();
        }
        return instance;
    }

    /** Registers an endpoint, e.g. on("POST", "auth-service/passport/refresh-token", handler). */
    public void on(String method, String path, Handler handler) {
        routes.put(method + " " + strip(path), handler);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The app's websocket: RecordingHandlers serves it on a loopback port of its own (HttpServer can't upgrade). */
    public String websocketUrl() {
        return RecordingHandlers.websocketUrl();
    }

    private void start() {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    private static String strip(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = strip(ex.getRequestURI().getPath());
        Call call = new Call(ex.getRequestMethod(), path, readAll(ex.getRequestBody()), state);
        ex.getRequestHeaders().forEach((k, v) -> call.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), call.params);
        String type = call.headers.getOrDefault("content-type", "");
        String text = new String(call.body, StandardCharsets.UTF_8);
        if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            try {
                call.json = JsonParser.parseString(text);
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (type.contains("x-www-form-urlencoded")) {
            parseForm(text, call.params);
        }
        Handler h = routes.get(call.method + " " + path);
        // A path with a trailing parameter (e.g. close-order/{payOrderNo}) is registered as ".../*".
        if (h == null && path.indexOf('/') > 0) h = routes.get(call.method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (h == null) {
            status = 404;
            envelope.addProperty("code", "404");
            envelope.addProperty("msg", "No such endpoint: " + call.method + " " + path);
        } else {
            try {
                Object data = h.handle(call);
                envelope.addProperty("code", "0");
                envelope.addProperty("msg", "success");
                envelope.add("data", GSON.toJsonTree(data));
            } catch (ApiError e) {
                envelope.addProperty("code", e.code);
                envelope.addProperty("msg", e.getMessage());
            } catch (RuntimeException e) {
                envelope.addProperty("code", "500");
                envelope.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            // a repeated name (a list, e.g. memoIds=1&memoIds=2) keeps all its values, joined by commas
            into.merge(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8),
                    (a, b) -> a + "," + b);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        in.transferTo(bos);
        return bos.toByteArray();
    }
}
