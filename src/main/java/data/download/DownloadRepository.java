package data.download;

import com.selvatra.sleep.music.plus.data.Downloadable;

import java.util.List;

import rx.Observable;

/**
 * Loads, removes and deletes downloadable items for the download screens.
 */
public interface DownloadRepository<D extends Downloadable> {

    /**
     * Load the list of Music
     *
     * @param loadOffline true if the source of data if the MusicDao
     */
    Observable<List<D>> loadMusic(boolean loadOffline);

    /**
     * Removes the given items and their files, emitting each one.
     */
    Observable<D> saveAll(List<D> musics);

    void remove(final D download);
}
