/*
 * Declares the backend's HTTP endpoints as Retrofit methods returning RxJava Observables, with
 * query parameters taken from the method arguments. Most GET endpoints fix a Cache-Control max-age
 * in the request; through getMapApiService that value becomes the cached response's lifetime, and
 * endpoints without one are kept a day.
 */
package app.network3;

import app.model.ApiResponse;
import app.model.PagedResult;
import app.model.VersionInfo;

import app.music.model.BaseResponse;
import app.music.model.MusicPageResponse;
import app.music.model.OnlineCategoryResponse;

import com.selvatra.sleep.music.plus.data.BannerUIType;
import com.selvatra.sleep.music.plus.data.CustomizedMusicList;
import com.selvatra.sleep.music.plus.data.GenresFirstType;
import com.selvatra.sleep.music.plus.data.GenresPlayList;
import com.selvatra.sleep.music.plus.data.GenresPlayListDetail;
import com.selvatra.sleep.music.plus.data.OnlineArtist;
import com.selvatra.sleep.music.plus.data.OnlineArtistDetail;
import com.selvatra.sleep.music.plus.data.OnlineArtistOrder;
import com.selvatra.sleep.music.plus.data.OnlineFirstType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApiService {

    /**
     * No Cache-Control header is declared, so through getMapApiService the response is kept a day,
     * like the sleep endpoints below.
     */
    @GET("update/new")
    Observable<BaseResponse<VersionInfo>> checkUpdate(@Query("version") int versionCode);

    /**
     * Fresh for ten minutes (600 s); older cached banners are refetched when online.
     */
    @Headers({"Cache-Control: max-age=600"})
    @GET("sm/carousel_list")
    Observable<BannerUIType> getBanners();

    @Headers({"Cache-Control: max-age=600"})
    @GET("music/singer/singer_list")
    Observable<BaseResponse<ArrayList<OnlineArtist>>> getSingerList(@Query("page") int page, @Query("page_size") int pageSize);

    /**
     * A leading "/" makes Retrofit resolve the path from the host root, dropping any path in the
     * base URL; "sm/carousel_list" above keeps it, so through getApiService that one lands under
     * "api/hellomusic/" while this one does not.
     */
    @Headers({"Cache-Control: max-age=600"})
    @GET("/sm/genres_list")
    Observable<GenresFirstType> getGenres(@Query("sub_id") int subId,@Query("page") int page,
                                          @Query("page_size") int pageSize);

    @Headers({"Cache-Control: max-age=600"})
    @GET("/sm/genres_playlist_list")
    Observable<BaseResponse<ArrayList<GenresPlayList>>> getGenrePlayLists(@Query("sub_id") int subId, @Query("gc_id") int gcId,
                                                                @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * One day (86400 s); HomePresenter calls this with version 34 and an uppercased language code.
     */
    @Headers({"Cache-Control: max-age=86400"})
    @GET("music/musiclist")
    Observable<BaseResponse<List<OnlineFirstType>>> getOnlineLists(@Query("version") int version, @Query("l") String language);

    @Headers({"Cache-Control: max-age=21600"})
    @GET("music/on_song_local_list")
    Observable<PagedResult<List<String>>> getLocalSongIds(@Query("music_id") long onLineId);

    /**
     * Song pages for one genre playlist by pl_id, with a ten-minute lifetime; like the other
     * leading-"/" paths it ignores the base URL's path.
     */
    @Headers({"Cache-Control: max-age=600"})
    @GET("/sm/genres_song_list")
    Observable<GenresPlayListDetail> getGenreSongs(@Query("pl_id") long pl_id,@Query("page") int page,
                                         @Query("page_size") int pageSize);

    /**
     * Three days (259200 s), the longest lifetime here; getLocalSongIds above keeps six hours
     * (21600 s).
     */
    @Headers({"Cache-Control: max-age=259200"})
    @GET("music/custom_song")
    Observable<ApiResponse<ArrayList<CustomizedMusicList>>> getCustomList(@Query("classes") String classesNum,
                                                                          @Query("version") int versionNum);

    @Headers({"Cache-Control: max-age=600"})
    @GET("sm/artist/artist_order")
    Observable<BaseResponse<OnlineArtistOrder>> getArtistOrder();

    @Headers({"Cache-Control: max-age=600"})
    @GET("sm/singer/song_list")
    Observable<OnlineArtistDetail> getArtistSongs(@Query("at_id") int artistId ,@Query("page") int page,
                                                  @Query("page_size") int pageSize);

    /**
     * A POST: OkHttp's cache stores only GET responses, so the header rewrite leaves nothing
     * cached here.
     */
    @POST("music/on_song_local_list")
    Observable<PagedResult<Object>> updateLocalSongs(@Query("music_id") long onLineId);

    @Headers({"Cache-Control: max-age=600"})
    @GET("sm/carousel_song_list")
    Observable<PagedResult<ArrayList<String>>> getCarouselSongs(@Query("page") int page,
                                                                @Query("page_size") int pageSize,
                                                                @Query("cs_id") int carouseId);

    /**
     * The sleep home's categories, each with its first pageSize songs.
     */
    @GET("sleep/category_list")
    Observable<OnlineCategoryResponse> getCategoryList(@Query("page_size") int pageSize);

    /**
     * The same categories, as the alarm and shortcut pickers ask for them.
     */
    @GET("sleep/category_list")
    Observable<OnlineCategoryResponse> getOnlineCategories(@Query("page_size") int pageSize);

    /**
     * One page (from 1) of a category's songs.
     */
    @GET("sleep/category_music")
    Observable<MusicPageResponse> getCategoryMusic(@Query("category_id") int categoryId, @Query("page") int page,
                                                   @Query("page_size") int pageSize);
}
