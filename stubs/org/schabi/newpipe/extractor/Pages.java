/*
 * Replacement for NewPipe Extractor (not served here), called members only. YouTube itself
 * cannot be had: the lookups read JSON pages through NewPipe's Downloader from YouTube-shaped
 * URLs (https://www.youtube.com/...), which the app's downloader sends to the server of its
 * base-URL setting.
 * Reads the JSON pages: {"name", "thumbnail", "uploader", "stream_count", "items": [...],
 * "has_more"}; an item is {"type": "stream"|"playlist", "url", "name", "thumbnail", "duration"
 * (s), "uploader", "view_count", "stream_count"}; {"error": ...} means the content is not
 * available. Page n of a list is its URL with "page=n"; the next-page URL is "" after the last.
 */
package org.schabi.newpipe.extractor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.schabi.newpipe.extractor.exceptions.ContentNotAvailableException;
import org.schabi.newpipe.extractor.exceptions.ExtractionException;
import org.schabi.newpipe.extractor.exceptions.ParsingException;
import org.schabi.newpipe.extractor.playlist.PlaylistInfoItem;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Pages {
    private Pages() {
    }

    public static JsonObject fetch(String url) throws IOException, ExtractionException {
        if (NewPipe.getDownloader() == null) {
            throw new IOException("NewPipe.init was not called");
        }
        String body = NewPipe.getDownloader().download(url);
        JsonObject json;
        try {
            json = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ParsingException("not a JSON page: " + url, e);
        }
        if (json.has("error")) {
            throw new ContentNotAvailableException(string(json, "error"));
        }
        return json;
    }

    /** The URL of page n (1 = first) of a list URL. */
    public static String pageUrl(String url, int page) {
        String base = url.replaceAll("([?&])page=\\d+&?", "$1");
        if (base.endsWith("&") || base.endsWith("?")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + (base.contains("?") ? "&" : "?") + "page=" + page;
    }

    public static int pageOf(String url) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]page=(\\d+)").matcher(url);
        return m.find() ? Integer.parseInt(m.group(1)) : 1;
    }

    /** The next-page URL of a fetched page of url, or "" after the last page. */
    public static String nextPageUrl(JsonObject page, String url) {
        JsonElement more = page.get("has_more");
        if (more != null && !more.isJsonNull() && more.getAsBoolean()) {
            return pageUrl(url, pageOf(url) + 1);
        }
        return "";
    }

    /** The page at pageUrl (a next-page URL) of a list: its items and the next page's URL. */
    public static <T extends InfoItem> ListExtractor.InfoItemsPage<T> moreItems(int serviceId, String pageUrl)
            throws IOException, ExtractionException {
        JsonObject page = fetch(pageUrl);
        return new ListExtractor.InfoItemsPage<>(Pages.<T>items(page, serviceId), nextPageUrl(page, pageUrl));
    }

    @SuppressWarnings("unchecked")
    public static <T extends InfoItem> List<T> items(JsonObject page, int serviceId) {
        List<T> items = new ArrayList<>();
        JsonArray array = page.has("items") ? page.getAsJsonArray("items") : new JsonArray();
        for (JsonElement element : array) {
            JsonObject o = element.getAsJsonObject();
            InfoItem item;
            if ("playlist".equals(string(o, "type"))) {
                PlaylistInfoItem playlist = new PlaylistInfoItem(serviceId, string(o, "url"), string(o, "name"));
                playlist.setUploaderName(string(o, "uploader"));
                playlist.setStreamCount(number(o, "stream_count", 0));
                item = playlist;
            } else {
                StreamInfoItem stream = new StreamInfoItem(serviceId, string(o, "url"), string(o, "name"));
                stream.setDuration(number(o, "duration", 0));
                stream.setUploaderName(string(o, "uploader"));
                stream.setViewCount(number(o, "view_count", -1));
                item = stream;
            }
            item.setThumbnailUrl(string(o, "thumbnail"));
            items.add((T) item);
        }
        return items;
    }

    public static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static long number(JsonObject o, String key, long def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsLong();
    }
}
