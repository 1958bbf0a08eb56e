package app.music.online;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.services.youtube.YouTube;

public class YouTubeFactory {


    /**
     * The request initializer is empty, so this client adds nothing to outgoing requests.
     */
    public static YouTube createYouTube() {
        YouTube youtube = new YouTube.Builder(new c.l.c.a.c.h0.e_2(), new c.l.c.a.d.j.a_2(), new HttpRequestInitializer() {
            @Override
            public void initialize(HttpRequest httpRequest) {
            }
        }).setApplicationName("Hello Free Music").build();
        return youtube;
    }
}
