/*
 * RxCache interface that wraps a music-list Observable, caching its result for 30 minutes per
 * dynamic key group unless the evict flag forces a reload.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import io.rx_cache.DynamicKeyGroup;
import io.rx_cache.EvictDynamicKey;
import io.rx_cache.LifeCache;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public interface MusicCacheService {

    @LifeCache(duration = 30, timeUnit = TimeUnit.MINUTES)
    Observable<List<Music>> getMusic(Observable<List<Music>> listObservable, DynamicKeyGroup cacheKey, EvictDynamicKey cachePolicy);

}
