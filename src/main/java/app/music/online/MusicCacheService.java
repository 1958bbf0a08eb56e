package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import g.d.c_2;
import g.d.g_2;
import g.d.j_2;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface MusicCacheService {

    /**
     * Wraps the given stream under the key and policy; the annotation sets a 30 minute duration.
     */
    @j_2(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<List<Music>> getMusic(Observable<List<Music>> listObservable, c_2 cacheKey, g_2 cachePolicy);

}
