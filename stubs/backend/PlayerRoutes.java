/*
 * Stand-in for YouTube's trending kiosk and video pages, which can't be had here: routes of the
 * local backend (LocalBackend) that the plus player's songs come from, through the NewPipe
 * stand-in's JSON pages (youtube/...). They answer from the videos of backend/player.json:
 * youtube/feed/trending?page=N, 10 videos a page, and youtube/watch?v=ID for those videos, whose
 * stream is the server's media and whose thumbnail is its image. Other paths and ids are left to
 * the other routes (handle returns false).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PlayerRoutes {

    private static final int PAGE = 10;
    private static JsonArray videos;

    private PlayerRoutes() {
    }

    /** Answers the request if it is one of these routes; false leaves it to the others. */
    public static boolean handle(HttpExchange exchange, String path, Map<String, String> query, String baseUrl)
            throws IOException {
        JsonObject body = null;
        if (path.equals("/youtube/feed/trending")) {
            body = trending(number(query.get("page"), 1), baseUrl);
        } else if (path.equals("/youtube/watch")) {
            JsonObject video = find(query.get("v"));
            body = video == null ? null : watch(video, baseUrl);
        }
        if (body == null) {
            return false;
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
        return true;
    }

    private static JsonObject trending(int page, String baseUrl) {
        JsonArray all = videos();
        JsonArray items = new JsonArray();
        int from = Math.max(0, (page - 1) * PAGE);
        for (int i = from; i < all.size() && i < from + PAGE; i++) {
            JsonObject video = all.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("type", "stream");
            item.addProperty("url", "https://www.youtube.com/watch?v=" + video.get("id").getAsString());
            item.add("name", video.get("name"));
            item.addProperty("thumbnail", baseUrl + "img/" + video.get("id").getAsString() + ".png");
            item.add("duration", video.get("duration"));
            item.add("uploader", video.get("uploader"));
            items.add(item);
        }
        JsonObject body = new JsonObject();
        body.addProperty("name", "Trending");
        body.add("items", items);
        body.addProperty("has_more", from + PAGE < all.size());
        return body;
    }

    private static JsonObject watch(JsonObject video, String baseUrl) {
        String id = video.get("id").getAsString();
        JsonObject stream = new JsonObject();
        stream.addProperty("url", baseUrl + "media/" + id + ".mp4");
        stream.addProperty("resolution", "360p");
        stream.addProperty("format_id", 0);
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonObject body = new JsonObject();
        body.add("name", video.get("name"));
        body.addProperty("thumbnail", baseUrl + "img/" + id + ".png");
        body.add("uploader", video.get("uploader"));
        body.add("duration", video.get("duration"));
        body.add("video_streams", streams);
        return body;
    }

    private static JsonObject find(String id) {
        for (JsonElement e : videos()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static synchronized JsonArray videos() {
        if (videos == null) {
            try (InputStream in = PlayerRoutes.class.getResourceAsStream("player.json")) {
                videos = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("trending");
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return videos;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
