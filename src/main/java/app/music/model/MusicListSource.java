package app.music.model;

import com.selvatra.sleep.music.data.IMusic;

import java.util.ArrayList;

/**
 * Supplies a list of tracks together with a title for that list.
 */
public interface MusicListSource {
    ArrayList<IMusic> getMusicList();

    String getTitle();
}
