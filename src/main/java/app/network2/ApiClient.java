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
     * Built lazily once per host and reused. Synchronized so concurrent first calls cannot create
     * two instances.
     */
    public static synchronized SoundCloudApi getApiV1() {
        if (apiV1 == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            builder.baseUrl(getServerBaseUrl());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(createHttpClient());
            Retrofit retrofit = builder.build();
            apiV1 = retrofit.create(SoundCloudApi.class);
        }

        return apiV1;
    }

    /**
     * This is identical to getApiV1 except for its base host. Each host gets its own client from
     * createHttpClient.
     */
    public static synchronized SoundCloudApi getApiV2() {
        if (apiV2 == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            builder.baseUrl(getServerBaseUrl());
            builder.addConverterFactory(GsonConverterFactory.create());
            builder.client(createHttpClient());
            Retrofit retrofit = builder.build();
            apiV2 = retrofit.create(SoundCloudApi.class);
        }

        return apiV2;
    }

    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Both values are 600 seconds, which allows long transfers before giving up.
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

    public static SoundCloudApi apiV1;
    public static SoundCloudApi apiV2;
}
