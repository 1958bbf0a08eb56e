/*
 * Holds one shared MusicCacheService built by RxCache, with its cache stored as Gson-serialized
 * files under the app's cache root. The instance is created once when the class loads, and
 * getInstance and getApi hand out that same object.
 */
package app.music.online;

import app.util3.AppHolder;
import app.util2.FileUtils;

import io.rx_cache.internal.RxCache;
import io.victoralbertos.jolyglot.GsonSpeaker;

public class ApiHolder {

    public MusicCacheService api;

    /**
     * Built when the class is first used, which calls AppHolder.getAppContext() at that moment.
     */
    public static final ApiHolder instance = new ApiHolder();


    public ApiHolder() {
        api = new RxCache.Builder()
                .persistence(FileUtils.getCacheRoot(AppHolder.getAppContext()), new GsonSpeaker())
                .using(MusicCacheService.class);
    }

    public static ApiHolder getInstance() {
        return instance;
    }

    public MusicCacheService getApi() {
        return api;
    }
}
