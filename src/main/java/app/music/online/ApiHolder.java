package app.music.online;

import app.util2.AppContext;
import app.util2.FileUtils;

import g.d.q.l_2;
import g.e.a.a_2;

public class ApiHolder {

    public MusicCacheService api;

    /**
     * Built when the class is first used, which calls AppContext.getContext() at that moment.
     */
    public static final ApiHolder instance = new ApiHolder();


    public ApiHolder() {
        api = new l_2.b_2()
                .a(FileUtils.getCache(AppContext.getContext()), new a_2())
                .a(MusicCacheService.class);
    }

    public static ApiHolder getInstance() {
        return instance;
    }

    public MusicCacheService getApi() {
        return api;
    }
}
