/*
 * Builds and caches the Retrofit proxies for the SoundCloudApi interface, all pointed at the
 * server base URL that getServerBaseUrl reads from the app's settings. getApiV1 and getApiV2 each
 * keep their own cached proxy and the URL it was built with, and rebuild it only when that URL
 * changes. Each build wires in an RxJava call adapter, a Gson converter and a fresh OkHttp client
 * from createHttpClient. Both getters are static synchronized, so they share one class-wide lock.
 */
package app.network2;

import java.util.concurrent.TimeUnit;

import app.util3.AppHolder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Built lazily and reused until the base URL setting changes. Synchronized so concurrent first calls cannot create
     * two instances.
     */
    public static synchronized SoundCloudApi getApiV1() {
        String baseUrl = getServerBaseUrl();
        // Rebuild rule: if the setting moves from URL A to URL B, B.equals(A) is false and a new
        // proxy is built, while callers still holding the old proxy keep sending to A.
        if (apiV1 == null || !baseUrl.equals(apiV1BaseUrl)) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(createHttpClient());
            Retrofit retrofit = builder.build();
            apiV1 = retrofit.create(SoundCloudApi.class);
            // The fields are written only after build and create succeed, so if the builder
            // throws, the previous proxy and its URL stay cached as a pair.
            apiV1BaseUrl = baseUrl;
        }

        return apiV1;
    }

    public static synchronized SoundCloudApi getApiV2() {
        String baseUrl = getServerBaseUrl();
        if (apiV2 == null || !baseUrl.equals(apiV2BaseUrl)) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(createHttpClient());
            Retrofit retrofit = builder.build();
            apiV2 = retrofit.create(SoundCloudApi.class);
            apiV2BaseUrl = baseUrl;
        }

        return apiV2;
    }

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Read and connect timeouts are ten minutes each, and BASIC logging prints each request
        // line with its response code, size and time.
        builder.readTimeout((long) 600, TimeUnit.SECONDS);
        builder.connectTimeout((long) 600, TimeUnit.SECONDS);
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(httpLoggingInterceptor);
        return builder.build();
    }

    /**
     * SoundCloud's API can't be had here: both hosts are the server of the base-URL setting
     * (SERVER_BASE_URL), which answers the SoundCloudApi paths.
     */
    public static String getServerBaseUrl() {
        return app.network3.ApiClient.getServerBaseUrl(AppHolder.getAppContext());
    }

    /**
     * The getters write these together with the private URL fields below. If apiV1 or apiV2 is
     * assigned from outside, the getters return that value until the URL setting differs from the
     * one recorded.
     */
    public static SoundCloudApi apiV1;
    public static SoundCloudApi apiV2;
    private static String apiV1BaseUrl;
    private static String apiV2BaseUrl;
}
