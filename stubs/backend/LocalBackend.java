/*
 * Stand-in for the app's own backend (https://www.service-host.example/), which can't be had here:
 * a small local HTTP server on this machine's loopback interface that answers the endpoints the
 * app calls from the catalog it holds (backend/catalog.json), with real paging and lookups, and
 * serves one short recording and one cover image for the tracks' media and image URLs. The app reaches it through the setting SERVER_BASE_URL
 * (core.Clock.KEY_SERVER_BASE_URL); tests and the start command start it and set that setting.
 */
package backend;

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
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class LocalBackend {

    private static final String API = "/api/hellomusic/";

    private final HttpServer server;
    private final JsonObject catalog;
    private final Gson gson = new Gson();

    private LocalBackend(HttpServer server, JsonObject catalog) {
        this.server = server;
        this.catalog = catalog;
    }

    /** Starts a server on a free port of the loopback interface. */
    public static LocalBackend start() throws IOException {
        return start("catalog.json");
    }

    /** Starts a server that answers from another catalog of backend/ (e.g. catalog-empty.json). */
    public static LocalBackend start(String catalogName) throws IOException {
        JsonObject catalog;
        try (InputStream in = LocalBackend.class.getResourceAsStream(catalogName)) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        LocalBackend backend = new LocalBackend(server, catalog);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** The base URL the app's setting takes, ending in "/". */
    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (OnlineRoutes.answer(exchange, getBaseUrl())) return;
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        try {
            if (path.equals("/")) {
                // The app reads the server time from the Date header, which the server adds.
                send(exchange, 200, "text/plain", new byte[0]);
            } else if (path.equals(API + "sleep/category_list")) {
                sendJson(exchange, categoryList(intParam(query, "page_size", 20)));
            } else if (path.equals(API + "sleep/category_music")) {
                sendJson(exchange, categoryMusic(intParam(query, "category_id", -1),
                        intParam(query, "page", 1), intParam(query, "page_size", 20)));
            } else if (YouTubeAccountRoutes.answer(exchange, path, query, getBaseUrl())) {
            } else if (PlayerRoutes.handle(exchange, path, query, getBaseUrl())) { // plus player: trending videos
            } else if (SearchRoutes.handle(exchange, path, query, getBaseUrl())) { // plus search: SoundCloud, YouTube
            } else if (path.startsWith("/media/")) {
                // Every track plays the same short recording; its URL stays its own.
                sendFile(exchange, "media/track.wav");
            } else if (path.startsWith("/img/")) {
                sendFile(exchange, "img/cover.png");
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The categories, each with its first pageSize tracks. */
    private JsonObject categoryList(int pageSize) {
        JsonArray categories = catalog.getAsJsonArray("categories");
        JsonArray data = new JsonArray();
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("cat_id", category.get("cat_id"));
            item.add("title", category.get("title"));
            item.add("list", page(category.getAsJsonArray("tracks"), 1, pageSize));
            data.add(item);
        }
        JsonObject response = pageInfo(categories.size(), categories.size());
        response.addProperty("msg", "ok");
        response.add("data", data);
        return response;
    }

    /** One page (from 1) of a category's tracks; an unknown category answers code 404. */
    private JsonObject categoryMusic(int categoryId, int page, int pageSize) {
        for (JsonElement element : catalog.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            if (category.get("cat_id").getAsInt() == categoryId) {
                JsonArray tracks = category.getAsJsonArray("tracks");
                JsonObject response = pageInfo(tracks.size(), pageSize);
                response.add("data", page(tracks, page, pageSize));
                return response;
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", 404);
        return response;
    }

    private static JsonObject pageInfo(int count, int pageSize) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("count", count);
        response.addProperty("page_total", pageSize <= 0 ? 0 : (count + pageSize - 1) / pageSize);
        return response;
    }

    /** The tracks of one page, with their media and image paths made into URLs of this server. */
    private JsonArray page(JsonArray tracks, int page, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < tracks.size() && i < from + pageSize; i++) {
            JsonObject track = tracks.get(i).getAsJsonObject().deepCopy();
            for (String key : new String[]{"music_url", "thumb_url", "banner_url"}) {
                if (track.has(key)) {
                    track.addProperty(key, getBaseUrl() + track.get(key).getAsString());
                }
            }
            out.add(track);
        }
        return out;
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = LocalBackend.class.getResourceAsStream(name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "audio/wav", bytes.toByteArray());
        }
    }

    private void sendJson(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
