package app.event2;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import base.data.rx.SimpleObserver;

/**
 * Observer that carries the Music it was created for.
 */
public class MusicEvent<T> extends SimpleObserver<T> {

    public Music music;

    public MusicEvent(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }

}
