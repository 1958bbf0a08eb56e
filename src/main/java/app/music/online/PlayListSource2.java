/*
 * Common contract for playlist sources: an id, an async fetch of music, the music fetched so far,
 * a hasMore flag for paging, and reset.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.Observable;

public interface PlayListSource2 {

    public String getPlayListId();

    public boolean hasMore();

    public Observable<List<Music>> fetchMusic();

    public List<Music> getCachedMusic();

    public void reset();

    public interface Callback {
        void onFinished(boolean z);
    }
}
