/*
 * Adapts a playlist model to MusicPlayerSource by wrapping the PlayListSource2 that
 * PlayListFactory builds for it; paging, fetching and resetting all pass straight through to that
 * source.
 */
package app.home.presenter;

import app.music.online.PlayListFactory;
import app.music.online.PlayListSource2;
import com.selvatra.sleep.music.plus.dao.entity.Music;
import com.selvatra.sleep.music.plus.data.IPlayList;
import rx.Observable;

import java.util.List;

public abstract class BasePlayListSource<D extends IPlayList> implements MusicPlayerSource {

    public PlayListSource2 source;

    public BasePlayListSource(D playList) {
        source = PlayListFactory.create(playList);
    }

    @Override public PlayListSource2 getPlayer() {
        return source;
    }

    @Override public boolean hasMore() {
        return source.hasMore();
    }

    @Override public Observable<List<Music>> loadMusic() {
        return source.fetchMusic();
    }

    @Override public void reset() {
        // Only reset tolerates a null source; hasMore and loadMusic call it directly.
        if (source != null) {
            source.reset();
        }
    }
}
