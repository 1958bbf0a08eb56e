/*
 * Stand-in for SoundCloud's API and YouTube's search pages, which can't be had here: the routes of
 * the local backend (LocalBackend) that the plus search reaches through the base-URL setting.
 * They answer from the tracks, videos and playlists of backend/search.json: a search keeps the
 * entries whose title or uploader holds every word of the query, in the data's order, one page
 * at a time. SoundCloud (app.network2.SoundCloudApi): /search/tracks and /search/playlists
 * (q, limit, offset), /playlists/{id} and /playlists/{id}/tracks. YouTube (the NewPipe
 * stand-in's JSON pages, 10 items a page): youtube/results?search_query=Q&filter=videos|playlists,
 * youtube/playlist?list=ID and youtube/watch?v=ID for the ids of this data. Other paths and ids
 * are left to the other routes (handle returns false).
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
import java.util.Locale;
import java.util.Map;

public final class SearchRoutes {

    private static final int YOUTUBE_PAGE = 10;
    private static JsonObject data;

    private SearchRoutes() {
    }

    /** Answers the request if it is one of these routes; false leaves it to the others. */
    public static boolean handle(HttpExchange exchange, String path, Map<String, String> query, String baseUrl)
            throws IOException {
        JsonObject body = answer(path, query, baseUrl);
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

    private static JsonObject answer(String path, Map<String, String> query, String baseUrl) {
        JsonObject soundCloud = data().getAsJsonObject("soundcloud");
        JsonObject youTube = data().getAsJsonObject("youtube");
        int limit = number(query.get("limit"), 20);
        int offset = number(query.get("offset"), 0);
        if (path.equals("/search/tracks")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : search(soundCloud.getAsJsonArray("tracks"), query.get("q"))) {
                found.add(track(e.getAsJsonObject(), baseUrl));
            }
            return soundCloudPage(found, limit, offset, path, query.get("q"), baseUrl);
        } else if (path.equals("/search/playlists")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : search(soundCloud.getAsJsonArray("playlists"), query.get("q"))) {
                found.add(soundCloudPlayList(e.getAsJsonObject(), false, baseUrl));
            }
            return soundCloudPage(found, limit, offset, path, query.get("q"), baseUrl);
        } else if (path.startsWith("/playlists/")) {
            String[] parts = path.split("/");
            JsonObject playList = find(soundCloud.getAsJsonArray("playlists"), parts[2]);
            if (playList == null) {
                return null;
            }
            if (parts.length > 3 && parts[3].equals("tracks")) {
                JsonArray tracks = soundCloudPlayList(playList, true, baseUrl).getAsJsonArray("tracks");
                return soundCloudPage(tracks, limit, offset, path, null, baseUrl);
            }
            return soundCloudPlayList(playList, true, baseUrl);
        } else if (path.equals("/youtube/results")) {
            boolean playLists = "playlists".equals(query.get("filter"));
            JsonArray found = new JsonArray();
            for (JsonElement e : search(youTube.getAsJsonArray(playLists ? "playlists" : "videos"),
                    query.get("search_query"))) {
                found.add(playLists ? youTubePlayListItem(e.getAsJsonObject(), baseUrl)
                        : youTubeVideoItem(e.getAsJsonObject(), baseUrl));
            }
            return youTubePage(new JsonObject(), found, number(query.get("page"), 1));
        } else if (path.equals("/youtube/playlist")) {
            JsonObject playList = find(youTube.getAsJsonArray("playlists"), query.get("list"));
            if (playList == null) {
                return null;
            }
            JsonObject page = youTubePlayListItem(playList, baseUrl);
            JsonArray items = new JsonArray();
            for (JsonElement id : playList.getAsJsonArray("videos")) {
                items.add(youTubeVideoItem(find(youTube.getAsJsonArray("videos"), id.getAsString()), baseUrl));
            }
            return youTubePage(page, items, number(query.get("page"), 1));
        } else if (path.equals("/youtube/watch")) {
            JsonObject video = find(youTube.getAsJsonArray("videos"), query.get("v"));
            if (video == null) {
                return null;
            }
            JsonObject page = youTubeVideoItem(video, baseUrl);
            JsonObject stream = new JsonObject();
            stream.addProperty("url", baseUrl + "media/youtube/" + video.get("id").getAsString() + ".wav");
            stream.addProperty("resolution", "360p");
            stream.addProperty("format_id", "18");
            JsonArray streams = new JsonArray();
            streams.add(stream);
            page.add("video_streams", streams);
            return page;
        }
        return null;
    }

    /** The entries whose title and uploader hold every word of the query, ignoring case. */
    private static JsonArray search(JsonArray entries, String q) {
        JsonArray found = new JsonArray();
        // Results are only the entries whose lowercased title and uploader contain every query
        // word as a substring, in the order of search.json, unlike the real SoundCloud and YouTube
        // searches, which rank results by relevance. A null or blank query therefore finds nothing
        // here.
        String[] words = q == null ? new String[0] : q.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String text = (entry.has("user") ? entry.get("title").getAsString() + " "
                    + entry.getAsJsonObject("user").get("username").getAsString()
                    : entry.get("name").getAsString() + " " + entry.get("uploader").getAsString()).toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(entry);
            }
        }
        return found;
    }

    /** SoundCloud's linked_partitioning page: collection and the next page's href (null after the last). */
    private static JsonObject soundCloudPage(JsonArray entries, int limit, int offset, String path, String q,
                                             String baseUrl) {
        JsonArray collection = new JsonArray();
        for (int i = Math.max(0, offset); i < entries.size() && i < offset + limit; i++) {
            collection.add(entries.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("collection", collection);
        if (offset + limit < entries.size()) {
            page.addProperty("next_href", baseUrl + path.substring(1) + "?limit=" + limit + "&offset=" + (offset + limit)
                    + (q == null ? "" : "&q=" + java.net.URLEncoder.encode(q, StandardCharsets.UTF_8)));
        } else {
            page.add("next_href", null);
        }
        return page;
    }

    private static JsonObject track(JsonObject entry, String baseUrl) {
        JsonObject track = entry.deepCopy();
        String id = entry.get("id").getAsString();
        track.addProperty("stream_url", baseUrl + "media/soundcloud/" + id + ".wav");
        track.addProperty("artwork_url", baseUrl + "img/soundcloud/" + id + "-large.png");
        return track;
    }

    private static JsonObject soundCloudPlayList(JsonObject entry, boolean withTracks, String baseUrl) {
        JsonObject playList = new JsonObject();
        playList.add("id", entry.get("id"));
        playList.add("title", entry.get("title"));
        playList.add("likes_count", entry.get("likes_count"));
        playList.add("user", entry.get("user"));
        playList.addProperty("track_count", entry.getAsJsonArray("tracks").size());
        playList.addProperty("artwork_url", baseUrl + "img/soundcloud/playlist-" + entry.get("id").getAsString() + "-large.png");
        if (withTracks) {
            JsonArray tracks = new JsonArray();
            for (JsonElement id : entry.getAsJsonArray("tracks")) {
                tracks.add(track(find(data().getAsJsonObject("soundcloud").getAsJsonArray("tracks"), id.getAsString()), baseUrl));
            }
            playList.add("tracks", tracks);
        }
        return playList;
    }

    private static JsonObject youTubeVideoItem(JsonObject video, String baseUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "stream");
        item.addProperty("url", "https://www.youtube.com/watch?v=" + video.get("id").getAsString());
        item.add("name", video.get("name"));
        item.addProperty("thumbnail", baseUrl + "img/youtube/" + video.get("id").getAsString() + ".png");
        item.add("duration", video.get("duration"));
        item.add("uploader", video.get("uploader"));
        item.add("view_count", video.get("view_count"));
        return item;
    }

    private static JsonObject youTubePlayListItem(JsonObject playList, String baseUrl) {
        JsonObject item = new JsonObject();
        item.addProperty("type", "playlist");
        item.addProperty("url", "https://www.youtube.com/playlist?list=" + playList.get("id").getAsString());
        item.add("name", playList.get("name"));
        item.addProperty("thumbnail", baseUrl + "img/youtube/" + playList.get("id").getAsString() + ".png");
        item.add("uploader", playList.get("uploader"));
        item.addProperty("stream_count", playList.getAsJsonArray("videos").size());
        return item;
    }

    /** Page n (from 1) of a YouTube list, YOUTUBE_PAGE items, with has_more. */
    private static JsonObject youTubePage(JsonObject page, JsonArray items, int n) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (n - 1) * YOUTUBE_PAGE);
        for (int i = from; i < items.size() && i < from + YOUTUBE_PAGE; i++) {
            out.add(items.get(i));
        }
        page.add("items", out);
        page.addProperty("has_more", from + YOUTUBE_PAGE < items.size());
        return page;
    }

    private static JsonObject find(JsonArray entries, String id) {
        for (JsonElement e : entries) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static synchronized JsonObject data() {
        if (data == null) {
            try (InputStream in = SearchRoutes.class.getResourceAsStream("search.json")) {
                data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return data;
    }
}
