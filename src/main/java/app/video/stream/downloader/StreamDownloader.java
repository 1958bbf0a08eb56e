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

/**
 * The downloader that stream lookups fetch pages through: OkHttp, sending the saved cookies.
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

    @Override
    public String download(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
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
