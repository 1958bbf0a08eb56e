/*
 * Stand-in for the plus flavor's online servers, which can't be had here: the app's own backend
 * (app.network3.ApiService, both under /api/hellomusic/ and at the root "map" service), YouTube's
 * pages as the NewPipe replacement asks for them (youtube/: the trending kiosk, playlists and
 * videos) and the YouTube Data API's video lookup (googleapis/youtube/v3/videos). It answers from
 * the catalog it holds (backend/online.json: videos, trending, banners, online lists, genres with
 * their playlists, artists, custom lists) with real paging and lookups. LocalBackend hands each
 * request to answer() first; a YouTube playlist or video it does not hold is left to the other
 * routes.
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class OnlineRoutes {

    /** Items on one YouTube page (trending, playlists). */
    private static final int YOUTUBE_PAGE = 20;

    private static JsonObject catalog;
    private static final Map<String, JsonObject> videos = new LinkedHashMap<>();

    private final String base;
    private final Map<String, List<String>> query;

    private OnlineRoutes(String base, Map<String, List<String>> query) {
        this.base = base;
        this.query = query;
    }

    /** Answers the request if it is one of these endpoints; false leaves it to LocalBackend. */
    public static boolean answer(HttpExchange exchange, String baseUrl) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/api/hellomusic/")) {
            path = path.substring("/api/hellomusic".length());
        }
        OnlineRoutes routes = new OnlineRoutes(baseUrl, parseQuery(exchange.getRequestURI().getRawQuery()));
        JsonObject body;
        try {
            body = routes.route(path, exchange.getRequestMethod());
        } catch (RuntimeException e) {
            send(exchange, 500, String.valueOf(e));
            return true;
        }
        if (body == null) {
            return false;
        }
        send(exchange, 200, new Gson().toJson(body));
        return true;
    }

    private JsonObject route(String path, String method) {
        load();
        switch (path) {
            case "/update/new":
                return with(withCode(200), "data", catalog.get("version"));
            case "/sm/carousel_list":
                return banners();
            case "/sm/carousel_song_list":
                return ids(find("banners", "cs_id", integer("cs_id", -1)), "page_count");
            case "/music/musiclist":
                return onlineLists();
            case "/music/on_song_local_list":
                return "POST".equals(method) ? localCount() : localIds();
            case "/music/custom_song":
                return customLists();
            case "/music/singer/singer_list":
                return paged(artists(catalog.getAsJsonArray("artists")), "page_total");
            case "/sm/artist/artist_order":
                return artistOrder();
            case "/sm/singer/song_list":
                return ids(find("artists", "at_id", integer("at_id", -1)), "page_total");
            case "/sm/genres_list":
                return paged(genres(), "page_count");
            case "/sm/genres_playlist_list":
                return genrePlayLists(find("genres", "gc_id", integer("gc_id", -1)));
            case "/sm/genres_song_list":
                return genreSongs(genrePlayList(integer("pl_id", -1)));
            case "/youtube/feed/trending":
                return youtubePage("Trending", "YouTube", catalog.getAsJsonArray("trending"));
            case "/youtube/playlist":
                return youtubePlaylist(find("youtube_playlists", "id", first("list")));
            case "/youtube/watch":
                return watch(videos.get(first("v")));
            case "/googleapis/youtube/v3/videos":
                return videoList();
            default:
                return null;
        }
    }

    // ---- the app's backend ----

    private JsonObject banners() {
        JsonArray data = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("cs_id", banner.get("cs_id"));
            item.add("title", banner.get("title"));
            item.addProperty("image_url", base + banner.get("image").getAsString());
            data.add(item);
        }
        JsonObject response = withCode(200);
        response.addProperty("message", "ok");
        response.add("data", data);
        return response;
    }

    /** The home's online lists; each playlist carries its video ids and the cover of its row. */
    private JsonObject onlineLists() {
        JsonArray data = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("online_lists")) {
            JsonObject type = e.getAsJsonObject().deepCopy();
            for (JsonElement c : type.getAsJsonArray("contents")) {
                JsonObject second = c.getAsJsonObject();
                second.addProperty("img", base + second.get("img").getAsString());
            }
            data.add(type);
        }
        return with(withCode(200), "data", data);
    }

    private JsonObject localPlayList(long id) {
        for (JsonElement e : catalog.getAsJsonArray("online_lists")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contents")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("plist")) {
                    if (p.getAsJsonObject().get("id").getAsString().equals(String.valueOf(id))) {
                        return p.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject localIds() {
        JsonObject playList = localPlayList(integer("music_id", -1));
        if (playList == null) {
            return withCode(404);
        }
        JsonArray ids = playList.getAsJsonArray("playlist_id");
        JsonObject response = pageInfo(ids.size(), ids.size(), "page_count");
        response.add("data", ids);
        return response;
    }

    /** The refresh of a saved list: its current number of songs. */
    private JsonObject localCount() {
        JsonObject playList = localPlayList(integer("music_id", -1));
        if (playList == null) {
            return withCode(404);
        }
        int count = playList.getAsJsonArray("playlist_id").size();
        return pageInfo(count, count, "page_count");
    }

    /** The custom lists whose class ids the "classes" JSON array names. */
    private JsonObject customLists() {
        List<Long> classes = new ArrayList<>();
        String asked = first("classes");
        if (asked != null && asked.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(asked).getAsJsonArray()) {
                classes.add(e.getAsLong());
            }
        }
        JsonArray data = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("custom_lists")) {
            JsonObject list = e.getAsJsonObject();
            if (!classes.contains(list.get("class_id").getAsLong())) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.add("class_id", list.get("class_id"));
            item.add("class_title", list.get("class_title"));
            item.add("custom_id", list.get("custom_id"));
            JsonArray music = new JsonArray();
            for (JsonElement id : list.getAsJsonArray("videos")) {
                JsonObject video = new JsonObject();
                video.add("title", videos.get(id.getAsString()).get("title"));
                video.add("class_id", list.get("class_id"));
                video.add("music_id", id);
                music.add(video);
            }
            item.add("music_list", music);
            data.add(item);
        }
        return with(withCode(200), "data", data);
    }

    private JsonArray artists(JsonArray from) {
        JsonArray out = new JsonArray();
        for (JsonElement e : from) {
            JsonObject artist = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("at_id", artist.get("at_id"));
            item.add("name", artist.get("name"));
            item.add("order_num", artist.get("order_num"));
            item.addProperty("cover_url", base + artist.get("cover").getAsString());
            out.add(item);
        }
        return out;
    }

    /** The recommended artists, then all artists under the first letters of their names. */
    private JsonObject artistOrder() {
        JsonArray recommended = new JsonArray();
        Map<String, JsonArray> byLetter = new TreeMap<>();
        for (JsonElement e : catalog.getAsJsonArray("artists")) {
            JsonObject artist = e.getAsJsonObject();
            if (artist.get("recommend").getAsBoolean()) {
                recommended.add(artist);
            }
            String letter = artist.get("name").getAsString().substring(0, 1).toUpperCase();
            byLetter.computeIfAbsent(letter, k -> new JsonArray()).add(artist);
        }
        JsonArray order = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byLetter.entrySet()) {
            JsonObject child = new JsonObject();
            child.addProperty("title", entry.getKey());
            child.add("artists", artists(entry.getValue()));
            order.add(child);
        }
        JsonObject data = new JsonObject();
        data.add("recommend_artist", artists(recommended));
        data.add("order_artist", order);
        return with(withCode(200), "data", data);
    }

    private JsonArray genres() {
        JsonArray out = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("genres")) {
            JsonObject genre = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("gc_id", genre.get("gc_id"));
            item.add("title", genre.get("title"));
            item.addProperty("cover_url", base + genre.get("cover").getAsString());
            out.add(item);
        }
        return out;
    }

    private JsonObject genrePlayLists(JsonObject genre) {
        if (genre == null) {
            return withCode(404);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : genre.getAsJsonArray("playlists")) {
            out.add(playListItem(e.getAsJsonObject()));
        }
        return paged(out, "page_count");
    }

    private JsonObject playListItem(JsonObject playList) {
        JsonObject item = new JsonObject();
        item.add("pl_id", playList.get("pl_id"));
        item.add("title", playList.get("title"));
        item.addProperty("cover_url", base + playList.get("cover").getAsString());
        item.addProperty("video_count", playList.getAsJsonArray("videos").size());
        return item;
    }

    private JsonObject genrePlayList(int id) {
        for (JsonElement e : catalog.getAsJsonArray("genres")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("playlists")) {
                if (p.getAsJsonObject().get("pl_id").getAsInt() == id) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject genreSongs(JsonObject playList) {
        JsonObject response = ids(playList, "page_count");
        if (playList != null) {
            response.add("title", playList.get("title"));
            response.addProperty("cover_url", base + playList.get("cover").getAsString());
        }
        return response;
    }

    /** One page of the video ids of an entry (banner, artist, genre playlist). */
    private JsonObject ids(JsonObject entry, String pageKey) {
        if (entry == null) {
            return withCode(404);
        }
        return paged(entry.getAsJsonArray("videos"), pageKey);
    }

    /** The page the query asks for (page from 1, page_size) of the items. */
    private JsonObject paged(JsonArray items, String pageKey) {
        int pageSize = integer("page_size", 20);
        JsonObject response = pageInfo(items.size(), pageSize, pageKey);
        response.add("data", slice(items, Math.max(1, integer("page", 1)), pageSize));
        return response;
    }

    // ---- YouTube (NewPipe replacement) and the YouTube Data API ----

    /** One page (page from 1) of a YouTube list of video ids. */
    private JsonObject youtubePage(String name, String uploader, JsonArray ids) {
        int page = Math.max(1, integer("page", 1));
        JsonArray items = new JsonArray();
        for (JsonElement id : slice(ids, page, YOUTUBE_PAGE)) {
            JsonObject video = videos.get(id.getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("type", "stream");
            item.addProperty("url", "https://www.youtube.com/watch?v=" + id.getAsString());
            item.add("name", video.get("title"));
            item.addProperty("thumbnail", thumbnail(id.getAsString()));
            item.add("duration", video.get("duration"));
            item.add("uploader", video.get("uploader"));
            item.add("view_count", video.get("views"));
            items.add(item);
        }
        JsonObject response = new JsonObject();
        response.addProperty("name", name);
        response.addProperty("uploader", uploader);
        response.addProperty("thumbnail", ids.size() > 0 ? thumbnail(ids.get(0).getAsString()) : null);
        response.addProperty("stream_count", ids.size());
        response.add("items", items);
        response.addProperty("has_more", page * YOUTUBE_PAGE < ids.size());
        return response;
    }

    private JsonObject youtubePlaylist(JsonObject playList) {
        if (playList == null) {
            return null;
        }
        return youtubePage(playList.get("name").getAsString(), playList.get("uploader").getAsString(),
                playList.getAsJsonArray("videos"));
    }

    /** A video's page: its name and one stream, the server's recording. */
    private JsonObject watch(JsonObject video) {
        if (video == null) {
            return null;
        }
        String id = video.get("id").getAsString();
        JsonObject stream = new JsonObject();
        stream.addProperty("url", base + "media/" + id + ".wav");
        stream.addProperty("resolution", "360p");
        stream.addProperty("format_id", 18);
        JsonArray streams = new JsonArray();
        streams.add(stream);
        JsonObject response = new JsonObject();
        response.add("name", video.get("title"));
        response.add("duration", video.get("duration"));
        response.addProperty("thumbnail", thumbnail(id));
        response.add("uploader", video.get("uploader"));
        response.add("video_streams", streams);
        return response;
    }

    /** videos.list: the snippets of the known ids among "id" (repeated or comma-separated). */
    private JsonObject videoList() {
        // Unlike the YouTube Data API, this ignores the required part parameter and the API key,
        // and its response has no etag or pageInfo, only default and high thumbnails, and
        // thumbnails without width or height.
        JsonArray items = new JsonArray();
        for (String ids : query.getOrDefault("id", new ArrayList<>())) {
            for (String id : ids.split(",")) {
                JsonObject video = videos.get(id);
                if (video == null || items.size() >= integer("maxResults", 50)) {
                    continue;
                }
                JsonObject thumb = new JsonObject();
                thumb.addProperty("url", thumbnail(id));
                JsonObject thumbnails = new JsonObject();
                thumbnails.add("default", thumb);
                thumbnails.add("high", thumb);
                JsonObject snippet = new JsonObject();
                snippet.add("title", video.get("title"));
                snippet.add("channelTitle", video.get("uploader"));
                snippet.add("thumbnails", thumbnails);
                JsonObject item = new JsonObject();
                item.addProperty("kind", "youtube#video");
                item.addProperty("id", id);
                item.add("snippet", snippet);
                items.add(item);
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("kind", "youtube#videoListResponse");
        response.add("items", items);
        return response;
    }

    private String thumbnail(String videoId) {
        return base + "img/" + videoId + ".png";
    }

    // ---- helpers ----

    private static synchronized void load() {
        if (catalog != null) {
            return;
        }
        try (InputStream in = OnlineRoutes.class.getResourceAsStream("online.json")) {
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            videos.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    private JsonObject find(String list, String key, Object value) {
        for (JsonElement e : catalog.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(String.valueOf(value))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray slice(JsonArray items, int page, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < items.size() && i < page * pageSize; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject pageInfo(int count, int pageSize, String pageKey) {
        JsonObject response = withCode(200);
        response.addProperty("count", count);
        response.addProperty(pageKey, pageSize <= 0 ? 0 : (count + pageSize - 1) / pageSize);
        return response;
    }

    private static JsonObject withCode(int code) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        return response;
    }

    private static JsonObject with(JsonObject response, String key, JsonElement value) {
        response.add(key, value);
        return response;
    }

    private String first(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private int integer(String name, int fallback) {
        try {
            return Integer.parseInt(first(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
