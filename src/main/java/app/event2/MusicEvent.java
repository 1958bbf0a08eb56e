/*
 * Observer that carries a Music item, so stream callbacks can reach the track the observer was
 * made for.
 */
package app.event2;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import c.m.a.a.observer.DefaultObserver;

public class MusicEvent<T> extends DefaultObserver<T> {

    public Music music;

    public MusicEvent(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }

}
