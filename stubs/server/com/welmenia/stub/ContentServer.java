package com.welmenia.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Stand-in for the app's content server, which can't be had here: a small HTTP server on this
 * machine that answers the endpoints the app calls from JSON data files, looking up what is asked.
 * Each area registers its routes in its own *Routes class; the data of all files in the data folder
 * is merged into one object (top-level keys).
 *
 * Run: java ... com.welmenia.stub.ContentServer PORT DATA_DIR
 */
public class ContentServer {

    /** Answers one request: the merged data, the query and form parameters. */
    public interface Handler {
        Object handle(JsonObject data, Map<String, String> params) throws ApiError;
    }

    /** An answer with a non-zero code and a message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final JsonObject data = new JsonObject();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer server;

    public ContentServer(int port, Path dataDir) throws IOException {
        try (Stream<Path> files = Files.list(dataDir)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".json")).sorted()::iterator) {
                try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        MainRoutes.register(this);
        YouzanRoutes.register(this);
        NewsRoutes.register(this);
        TopicRoutes.register(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public ContentServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        Map<String, Object> answer = new LinkedHashMap<>();
        int status = 200;
        if (handler == null) {
            status = 404;
            answer.put("code", 404);
            answer.put("msg", "no such endpoint");
        } else {
            try {
                answer.put("code", 0);
                answer.put("msg", "success");
                answer.put("data", handler.handle(data, params));
            } catch (ApiError e) {
                answer.put("code", e.code);
                answer.put("msg", e.getMessage());
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty() || s.startsWith("{")) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** The element of [array] whose [field] equals [value]. */
    public static JsonObject find(JsonElement array, String field, String value) throws ApiError {
        if (array != null) {
            for (JsonElement e : array.getAsJsonArray()) {
                JsonElement f = e.getAsJsonObject().get(field);
                if (f != null && f.getAsString().equals(value)) return e.getAsJsonObject();
            }
        }
        throw new ApiError(404, "not found: " + field + "=" + value);
    }

    public static void main(String[] args) throws IOException {
        ContentServer s = new ContentServer(Integer.parseInt(args[0]), Paths.get(args[1])).start();
        System.out.println("content server on http://127.0.0.1:" + s.port() + "/");
    }
}
