/*
 * Holds the shared state of a playlist source: the playlist object, the hasMore flag and the
 * tracks loaded so far, which getCachedMusic returns.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayListSource<D> implements PlayListSource2 {
    public D playList;
    public boolean hasMore = true;
    public List<Music> musics;
    public PlayListSource(D item) {
        playList = item;
        musics = new ArrayList<>();
    }

    public void setPlayList(D list) {
        playList = list;
    }

    @Override
    public List<Music> getCachedMusic() {
        return musics;
    }

    public D getPlayList() {
        return playList;
    }


    @Override
    public void reset() {
        // Reset drops the loaded tracks and allows fetching again.
        musics.clear();
        hasMore = true;
    }

}
