/*
 * Event carrying a single Music instance, readable through the field or getMusic.
 */
package app.event;

import com.selvatra.sleep.music.data.Music;

public class MusicEvent {
    public Music music;

    public MusicEvent(Music music) {
        this.music = music;
    }

    public Music getMusic() {
        return music;
    }
}
