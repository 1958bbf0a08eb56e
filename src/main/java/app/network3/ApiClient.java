package app.network3;

import android.content.Context;
import android.text.TextUtils;

import app.network.header2.HeaderInterceptor;
import app.util2.NetworkUtils;

import base.net.api.ResponseFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import k.Cache;
import k.CacheControl;
import k.Interceptor;
import k.OkHttpClient;
import k.Request;
import k.Response;
import k.i0.HttpLoggingInterceptor;

import o.Retrofit;
import o.q.a.GsonConverterFactory;
import o.r.a.RxJavaCallAdapterFactory;

/**
 * Both services are created on first call and shared process-wide. synchronized ensures concurrent
 * first calls build only one instance each. The context is used only by that first call.
 */
public class ApiClient {

    public static ApiService apiService;
    public static ApiService mapApiService;

    public static synchronized ApiService getApiService(Context context) {
        if (apiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.c(15, TimeUnit.SECONDS);
            builder.b(15, TimeUnit.SECONDS);
            builder.a(new HeaderInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.a(HttpLoggingInterceptor.Level.BASIC);

            builder.a(logInterceptor);

            // Both clients use the same cache directory with a limit of 10485760 bytes (10 MiB),
            // and 15-second timeouts.
            builder.a(new Cache(new File(context.getCacheDir(), "/soundmusic/request/"), 10485760L));
            OkHttpClient okHttpClient = builder.a();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.a(ResponseFactory.create());
            // The base path ends in "/api/hellomusic/". Retrofit resolves ApiService paths that
            // start with "/" from the host root, which drops this prefix.
            retrofitBuilder.a("https://www.service-host.example/api/hellomusic/");
            retrofitBuilder.a(GsonConverterFactory.a());//Gson Converter
            retrofitBuilder.a(okHttpClient);
            apiService = retrofitBuilder.a().a(ApiService.class);
        }
        return apiService;
    }

    public static synchronized ApiService getMapApiService(Context context) {
        if (mapApiService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.c(15, TimeUnit.SECONDS);
            builder.b(15, TimeUnit.SECONDS);
            builder.a(new HeaderInterceptor());

            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.a(HttpLoggingInterceptor.Level.NONE);

            builder.a(logInterceptor);

            // Only this client rewrites cache headers. apiService follows whatever headers the
            // server sends.
            builder.a(new CacheInterceptor(context));
            builder.b(new CacheInterceptor(context));
            builder.a(new Cache(new File(context.getCacheDir(), "/soundmusic/request/"), 10485760L));
            OkHttpClient okHttpClient = builder.a();

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.a(RxJavaCallAdapterFactory.a());//RxJava CallAdapterFactory
            retrofitBuilder.a("https://www.service-host.example/");
            retrofitBuilder.a(GsonConverterFactory.a());//Gson Converter
            retrofitBuilder.a(okHttpClient);
            mapApiService = retrofitBuilder.a().a(ApiService.class);
        }
        return mapApiService;
    }

    public static class CacheInterceptor implements Interceptor {

        public Context context;

        public CacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response a(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            if (!NetworkUtils.isNetworkAvailable(context)) {
                // Offline: answer from the cache, accepting entries up to a week stale
                Request.Builder builder1 = request.f();
                builder1.a(CacheControl.n);
                request = builder1.a();

                CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                cacheBuilder.c();
                cacheBuilder.a(604800, TimeUnit.SECONDS);
                CacheControl cacheControl = cacheBuilder.a();

                Request.Builder builder = request.f();
                builder.a(cacheControl);
                request = builder.a();
            }

            // The request is read again after the offline rewrite, so the offline headers decide
            // which branch runs below.
            Response originalResponse = chain.a(request);
            String cacheControl = request.b().toString();

            if (TextUtils.isEmpty(cacheControl)) {
                Response.Builder builder = originalResponse.i();
                builder.b("Pragma");
                builder.b("Cache-Control");
                //开启缓存机制
                builder.b("Cache-Control", "public, max-age="+86400);
                return builder.a();
            } else {
                Response.Builder builder = originalResponse.i();
                builder.a("Cache-Control", cacheControl);
                builder.b("Pragma");
                return builder.a();
            }
        }
    }
}
