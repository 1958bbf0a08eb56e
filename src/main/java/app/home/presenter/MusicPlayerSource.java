package app.home.presenter;

import app.music.online.PlayListSource2;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.Observable;

/**
 * Music loads asynchronously, while getPlayer and hasMore answer at once.
 */
public interface MusicPlayerSource {
    Observable<List<Music>> loadMusic();

    void reset();

    PlayListSource2 getPlayer();

    boolean hasMore();
}
