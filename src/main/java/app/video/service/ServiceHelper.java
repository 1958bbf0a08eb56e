package app.video.service;

import java.util.concurrent.TimeUnit;

/**
 * How long a looked-up list or stream stays in StreamInfoCache, by service: YouTube (0) pages
 * for an hour, any other service for five minutes.
 */
public class ServiceHelper {

    public static final int YOUTUBE_SERVICE_ID = 0;

    public static long getCacheExpirationMillis(int serviceId) {
        if (serviceId == YOUTUBE_SERVICE_ID) {
            return TimeUnit.HOURS.toMillis(1);
        }
        return TimeUnit.MINUTES.toMillis(5);
    }
}
