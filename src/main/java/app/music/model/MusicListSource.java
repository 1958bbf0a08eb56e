package app.music.model;

import com.selvatra.sleep.music.data.IMusic;

import java.util.ArrayList;

/**
 * Supplies a list of tracks together with that list's key (getTitle3).
 */
public interface MusicListSource {
    ArrayList<IMusic> getMusicList();

    String getTitle3();
}
