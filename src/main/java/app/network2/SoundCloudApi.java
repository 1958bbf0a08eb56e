/*
 * Declares the Retrofit GET endpoints that ApiClient turns into proxies: searching tracks or
 * playlists by text, and reading a playlist or its tracks. Each method returns an rx Observable,
 * and with RxJavaCallAdapterFactory.create() the HTTP call runs on the subscribing thread when it
 * is subscribed. Gson maps the response body to the return type. Every path starts with "/", so
 * Retrofit resolves it from the root of the base URL's host.
 */
package app.network2;

import app.model.PlayListPage;
import app.model.TrackPage;

import com.selvatra.sleep.music.plus.data.SoundCloudPlayList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SoundCloudApi {
    @GET("/search/tracks?client_id=YOUR_CLIENT_ID")
    Observable<TrackPage> searchTracks(@Query("linked_partitioning") int page,
                                @Query("q") String q,
                                @Query("limit") int size,
                                @Query("offset") int offset);

    @GET("/playlists/{playlistId}/tracks?client_id=YOUR_CLIENT_ID")
    Observable<TrackPage> getPlaylistTracks(@Path("playlistId") String playlistId,
                                     @Query("linked_partitioning") int page,
                                     @Query("limit") int size,
                                     @Query("offset") int offset);

    @GET("/search/playlists?client_id=YOUR_CLIENT_ID")
    Observable<PlayListPage> searchPlaylists(@Query("linked_partitioning") int page,
                                      @Query("q") String q,
                                      @Query("limit") int size,
                                      @Query("offset") int offset);

    /**
     * Returns one SoundCloudPlayList rather than a page type, yet it sends the same paging query
     * parameters as the list endpoints.
     */
    @GET("/playlists/{playlistId}?client_id=YOUR_CLIENT_ID")
    Observable<SoundCloudPlayList> getPlaylist(@Path("playlistId") String playlistId,
                                        @Query("linked_partitioning") int page,
                                        @Query("limit") int size,
                                        @Query("offset") int offset);
}
