package app.music.online;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;

import android.content.Context;

import app.network3.ApiClient;
import app.util3.AppHolder;

public class YouTubeFactory {


    /**
     * The request initializer is empty, so this client adds nothing to outgoing requests.
     */
    public static YouTube createYouTube() {
        YouTube youtube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest httpRequest) {
            }
        }).setApplicationName("Hello Free Music").setRootUrl(getRootUrl(AppHolder.getAppContext())).build();
        return youtube;
    }

    /**
     * The YouTube Data API can't be had here: its requests go to the server of the base-URL
     * setting (SERVER_BASE_URL), under googleapis/ (then the API's own youtube/v3/ path).
     */
    public static String getRootUrl(Context context) {
        return ApiClient.getServerBaseUrl(context) + "googleapis/";
    }
}
