/*
 * Part of the local stand-in server (LocalBackend): the YouTube Data API's playlists.list for the
 * signed-in account (googleapis/youtube/v3/playlists?part=snippet&mine=true, paged by maxResults
 * and pageToken), and the YouTube pages (youtube/playlist?list=ID, youtube/watch?v=ID, read through
 * the NewPipe stand-in) of those playlists and their videos, all from youtube-accounts.json. The
 * account is the one the stand-in token names (com.google.android.gms.auth.GoogleAuthUtil:
 * "Bearer stand-in.<account>"); a request without a known account's token answers 401. Paths or
 * ids it doesn't hold fall through to the other routes (answer returns false).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class YouTubeAccountRoutes {
    private static final int PAGE_SIZE = 20;
    private static JsonArray accounts;

    private YouTubeAccountRoutes() {
    }

    static boolean answer(HttpExchange exchange, String path, Map<String, String> query, String baseUrl) throws IOException {
        if (path.equals("/googleapis/youtube/v3/playlists")) {
            JsonObject account = account(exchange.getRequestHeaders().getFirst("Authorization"));
            if (account == null) {
                // The error body carries only code and message, while the Data API's own error
                // responses also hold an errors list and a status.
                JsonObject error = new JsonObject();
                error.addProperty("code", 401);
                error.addProperty("message", "Login Required");
                JsonObject body = new JsonObject();
                body.add("error", error);
                send(exchange, 401, body);
            } else {
                send(exchange, 200, playlists(account, query, baseUrl));
            }
            return true;
        }
        if (path.equals("/youtube/playlist") && query.containsKey("list")) {
            JsonObject playlist = find("id", query.get("list"), false);
            if (playlist == null) {
                return false;
            }
            send(exchange, 200, playlistPage(playlist, Math.max(1, intParam(query, "page", 1)), baseUrl));
            return true;
        }
        if (path.equals("/youtube/watch") && query.containsKey("v")) {
            JsonObject video = find("id", query.get("v"), true);
            if (video == null) {
                return false;
            }
            JsonObject stream = new JsonObject();
            stream.addProperty("url", baseUrl + "media/" + video.get("id").getAsString() + ".wav");
            stream.addProperty("resolution", "360p");
            stream.addProperty("format_id", 18);
            JsonArray streams = new JsonArray();
            streams.add(stream);
            JsonObject page = new JsonObject();
            page.add("name", video.get("title"));
            page.add("duration", video.get("duration"));
            page.add("video_streams", streams);
            send(exchange, 200, page);
            return true;
        }
        return false;
    }

    /** The account the bearer token names, or null. */
    private static JsonObject account(String authorization) {
        String prefix = "Bearer stand-in.";
        if (authorization == null || !authorization.startsWith(prefix)) {
            return null;
        }
        for (JsonElement element : accounts()) {
            if (element.getAsJsonObject().get("name").getAsString().equals(authorization.substring(prefix.length()))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** One page of the account's playlists in the Data API's PlaylistListResponse form. */
    private static JsonObject playlists(JsonObject account, Map<String, String> query, String baseUrl) {
        JsonArray all = account.getAsJsonArray("playlists");
        // The Data API accepts maxResults from 0 to 50 with a default of 5. Here a missing or
        // non-numeric value also gives 5, but any value is clamped to 1..50, so 0 asks for one
        // playlist and 80 gives 50.
        int size = Math.max(1, Math.min(50, intParam(query, "maxResults", 5)));
        // The page token is read as the plain decimal index of the first playlist, and a
        // non-numeric token restarts at 0. For example, with 12 playlists and maxResults=5, the
        // tokens run 0, 5 and 10, and the last page has no nextPageToken. The Data API's tokens
        // are opaque strings instead.
        int from = Math.max(0, intParam(query, "pageToken", 0));
        JsonArray items = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            JsonObject playlist = all.get(i).getAsJsonObject();
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", baseUrl + "img/" + firstVideo(playlist) + ".png");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("default", thumbnail);
            JsonObject snippet = new JsonObject();
            snippet.add("title", playlist.get("title"));
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlist");
            item.add("id", playlist.get("id"));
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", all.size());
        pageInfo.addProperty("resultsPerPage", size);
        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#playlistListResponse");
        if (from + size < all.size()) {
            response.addProperty("nextPageToken", String.valueOf(from + size));
        }
        response.add("pageInfo", pageInfo);
        response.add("items", items);
        return response;
    }

    /** Page n of a playlist's YouTube page, in the NewPipe stand-in's JSON form. */
    private static JsonObject playlistPage(JsonObject playlist, int page, String baseUrl) {
        JsonArray videos = playlist.getAsJsonArray("videos");
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < videos.size() && i < page * PAGE_SIZE; i++) {
            JsonObject video = videos.get(i).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("type", "stream");
            item.addProperty("url", "https://www.youtube.com/watch?v=" + video.get("id").getAsString());
            item.add("name", video.get("title"));
            item.addProperty("thumbnail", baseUrl + "img/" + video.get("id").getAsString() + ".png");
            item.add("duration", video.get("duration"));
            item.addProperty("uploader", video.get("title").getAsString().replaceAll(".* - ", ""));
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.add("name", playlist.get("title"));
        response.addProperty("thumbnail", baseUrl + "img/" + firstVideo(playlist) + ".png");
        response.addProperty("stream_count", videos.size());
        response.add("items", items);
        response.addProperty("has_more", page * PAGE_SIZE < videos.size());
        return response;
    }

    private static String firstVideo(JsonObject playlist) {
        JsonArray videos = playlist.getAsJsonArray("videos");
        return videos.size() == 0 ? "" : videos.get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A playlist (or, with videos, a video of a playlist) of any account whose key is value. */
    private static JsonObject find(String key, String value, boolean videos) {
        for (JsonElement account : accounts()) {
            for (JsonElement playlist : account.getAsJsonObject().getAsJsonArray("playlists")) {
                for (JsonElement element : videos ? playlist.getAsJsonObject().getAsJsonArray("videos") : single(playlist)) {
                    if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static synchronized JsonArray accounts() {
        if (accounts == null) {
            try (InputStream in = YouTubeAccountRoutes.class.getResourceAsStream("youtube-accounts.json")) {
                accounts = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("accounts");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return accounts;
    }

    private static int intParam(Map<String, String> query, String name, int fallback) {
        try {
            return Integer.parseInt(query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }
}
