package app.video.stream.downloader;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.schabi.newpipe.extractor.downloader.Downloader;

import app.network3.ApiClient;
import app.util3.AppHolder;

/**
 * The downloader that stream lookups fetch pages through: OkHttp, sending the saved cookies.
 * YouTube can't be had here: its pages (https://www.youtube.com/...) are asked of the server of
 * the base-URL setting, under youtube/.
 */
public class StreamDownloader extends Downloader {
    private final OkHttpClient client;
    private final Map<String, String> cookies = new LinkedHashMap<>();
    private String cookieHeader = "";

    private StreamDownloader(OkHttpClient.Builder builder) {
        client = (builder != null ? builder : new OkHttpClient.Builder()).build();
    }

    public static StreamDownloader create(OkHttpClient.Builder builder) {
        return new StreamDownloader(builder);
    }

    public void setCookie(String key, String value) {
        cookies.put(key, value);
    }

    /** Rebuilds the Cookie header from the cookies set so far. */
    public void updateCookies(Context context) {
        StringBuilder header = new StringBuilder();
        for (String value : cookies.values()) {
            if (value != null && !value.isEmpty()) {
                header.append(header.length() > 0 ? "; " : "").append(value);
            }
        }
        cookieHeader = header.toString();
    }

    public static final String YOUTUBE = "https://www.youtube.com/";

    /** A YouTube page's address on the server of the base-URL setting; other URLs stay. */
    public static String toServerUrl(String url) {
        if (url != null && url.startsWith(YOUTUBE)) {
            return ApiClient.getServerBaseUrl(AppHolder.getAppContext()) + "youtube/" + url.substring(YOUTUBE.length());
        }
        return url;
    }

    @Override
    public String download(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(toServerUrl(url));
        if (!cookieHeader.isEmpty()) {
            request.header("Cookie", cookieHeader);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return body.string();
        }
    }
}
