/*
 * Builds the Retrofit clients for the backend and rewrites cache headers for one of them.
 * getApiService targets the server's "api/hellomusic/" path with basic request logging;
 * getMapApiService targets the server root with logging off and CacheInterceptor added twice. Both
 * clients use 15-second read and write limits, HeaderInterceptor and a single 10 MiB disk cache.
 */
package app.network3;

import android.content.Context;
import android.text.TextUtils;

import app.network.header2.HeaderInterceptor;
import app.util.PrefsHelper;
import app.util3.NetworkUtils;

import com.selvatra.sleep.music.R;

import core.Clock;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Both services are created on first call and shared process-wide. synchronized ensures concurrent
 * first calls build only one instance each. The context is used only by that first call. The
 * server's address is the setting "SERVER_BASE_URL" (default R.string.server_base_url); a service
 * is built again when that setting has changed.
 */
public class ApiClient {

    public static ApiService apiService;
    public static ApiService mapApiService;
    /**
     * The base URLs the current services were built with, compared on each call to detect a
     * changed setting.
     */
    public static String apiBaseUrl;
    public static String mapApiBaseUrl;

    /**
     * The backend's root address, ending in "/".
     */
    public static String getServerBaseUrl(Context context) {
        // Retrofit rejects base URLs without a trailing "/", so one is appended: a stored address
        // without it becomes the same address plus "/".
        String url = PrefsHelper.getString(Clock.KEY_SERVER_BASE_URL, context.getString(R.string.server_base_url));
        return url.endsWith("/") ? url : url + "/";
    }

    private static Cache sharedCache;

    /**
     * Both clients take this one Cache object, so they share the files under the cache directory
     * instead of opening the directory twice.
     */
    private static synchronized Cache getSharedCache(Context context) {
        if (sharedCache == null) {
            sharedCache = new Cache(new File(context.getCacheDir(), "/soundmusic/request/"), 10485760L);
        }
        return sharedCache;
    }

    public static synchronized ApiService getApiService(Context context) {
        String baseUrl = getServerBaseUrl(context) + "api/hellomusic/";
        // A changed address builds a new service and replaces the stored one; code still holding
        // the old instance keeps calling the old address.
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);
            builder.addInterceptor(new HeaderInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

            builder.addInterceptor(logInterceptor);

            builder.cache(getSharedCache(context));
            OkHttpClient okHttpClient = builder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());//Gson Converter
            retrofitBuilder.client(okHttpClient);
            apiService = retrofitBuilder.build().create(ApiService.class);
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }

    public static synchronized ApiService getMapApiService(Context context) {
        String baseUrl = getServerBaseUrl(context);
        if (mapApiService == null || !baseUrl.equals(mapApiBaseUrl)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.writeTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);
            builder.addInterceptor(new HeaderInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

            builder.addInterceptor(logInterceptor);

            // As an application interceptor it switches offline requests to cache-only before
            // OkHttp's cache sees them; as a network interceptor it rewrites response headers
            // before the cache stores them, which sets how long entries stay fresh.
            builder.addInterceptor(new CacheInterceptor(context));
            builder.addNetworkInterceptor(new CacheInterceptor(context));
            builder.cache(getSharedCache(context));
            OkHttpClient okHttpClient = builder.build();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());//RxJava CallAdapterFactory
            retrofitBuilder.baseUrl(baseUrl);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());//Gson Converter
            retrofitBuilder.client(okHttpClient);
            mapApiService = retrofitBuilder.build().create(ApiService.class);
            mapApiBaseUrl = baseUrl;
        }
        return mapApiService;
    }

    /**
     * Sets caching by network state and by the request's own Cache-Control header, such as the
     * max-age values declared in ApiService.
     */
    public static class CacheInterceptor implements Interceptor {

        public Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            // On a cache miss while offline, OkHttp answers with 504 itself rather than going to
            // the network.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Offline: answer from the cache, accepting entries up to a week stale
                Request.Builder builder1 = request.newBuilder();
                builder1.cacheControl(CacheControl.FORCE_CACHE);
                request = builder1.build();

                CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                cacheBuilder.onlyIfCached();
                cacheBuilder.maxStale(604800, TimeUnit.SECONDS);
                CacheControl cacheControl = cacheBuilder.build();

                Request.Builder builder = request.newBuilder();
                builder.cacheControl(cacheControl);
                request = builder.build();
            }

            Response originalResponse = chain.proceed(request);
            // The request's directives become the response's, so a request declaring max-age=600
            // yields a response stored as fresh for 600 seconds.
            String cacheControl = request.cacheControl().toString();

            // Requests without directives get a public one-day lifetime (86400 s) in place of
            // whatever the server sent.
            if (TextUtils.isEmpty(cacheControl)) {
                Response.Builder builder = originalResponse.newBuilder();
                builder.removeHeader("Pragma");
                builder.removeHeader("Cache-Control");
                //开启缓存机制
                builder.header("Cache-Control", "public, max-age="+86400);
                return builder.build();
            } else {
                Response.Builder builder = originalResponse.newBuilder();
                builder.header("Cache-Control", cacheControl);
                builder.removeHeader("Pragma");
                return builder.build();
            }
        }
    }
}
