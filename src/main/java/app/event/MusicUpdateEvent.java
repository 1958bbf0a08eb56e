/*
 * Event carrying one Music; MainFragment reacts to it by reloading the shortcut icon.
 */
package app.event;

import com.selvatra.sleep.music.data.Music;

public class MusicUpdateEvent {
    public Music music;

    public MusicUpdateEvent(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }
}
