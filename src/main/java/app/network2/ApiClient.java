package app.network2;

import java.util.concurrent.TimeUnit;

import k.x;

import o.n_2;
import o.q.a.i_2;

public class ApiClient {

    /**
     * Built lazily once per host and reused. Synchronized so concurrent first calls cannot create
     * two instances.
     */
    public static synchronized SoundCloudApi getApiV1() {
        if (apiV1 == null) {
            n_2.b_2 builder = new n_2.b_2();
            builder.a(o.r.a.a_2.a());
            builder.a("https://api.soundcloud.com");
            builder.a(i_2.a());
            builder.a(createHttpClient());
            n_2 retrofit = builder.a();
            apiV1 = retrofit.a(SoundCloudApi.class);
        }

        return apiV1;
    }

    /**
     * This is identical to getApiV1 except for its base host. Each host gets its own client from
     * createHttpClient.
     */
    public static synchronized SoundCloudApi getApiV2() {
        if (apiV2 == null) {
            n_2.b_2 builder = new n_2.b_2();
            builder.a(o.r.a.a_2.a());
            builder.a("https://api-v2.soundcloud.com");
            builder.a(i_2.a());
            builder.a(createHttpClient());
            n_2 retrofit = builder.a();
            apiV2 = retrofit.a(SoundCloudApi.class);
        }

        return apiV2;
    }

    public static x createHttpClient() {
        x.b_2 builder = new x.b_2();

        // Both values are 600 seconds, which allows long transfers before giving up.
        builder.c((long) 600, TimeUnit.SECONDS);
        builder.b((long) 600, TimeUnit.SECONDS);
        k.i0.a_2 httpLoggingInterceptor = new k.i0.a_2();
        httpLoggingInterceptor.a(k.i0.a_2.a_3.BASIC);
        builder.a(httpLoggingInterceptor);
        return builder.a();
    }

    public static SoundCloudApi apiV1;
    public static SoundCloudApi apiV2;
}
