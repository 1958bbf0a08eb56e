package app.music.online;

import app.util3.AppHolder;
import app.util2.FileUtils;

import g.d.q.l_2;
import g.e.a.a_2;

public class ApiHolder {

    public MusicCacheService api;

    /**
     * Built when the class is first used, which calls AppHolder.getAppContext() at that moment.
     */
    public static final ApiHolder instance = new ApiHolder();


    public ApiHolder() {
        api = new l_2.b_2()
                .a(FileUtils.getCacheRoot(AppHolder.getAppContext()), new a_2())
                .a(MusicCacheService.class);
    }

    public static ApiHolder getInstance() {
        return instance;
    }

    public MusicCacheService getApi() {
        return api;
    }
}
