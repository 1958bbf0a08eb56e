package app.download;

import com.selvatra.sleep.music.plus.data.Downloadable;

import java.util.List;

import rx.Observable;

/**
 * Every operation returns an Observable instead of a direct value.
 */
public interface DownloadRepository<V extends Downloadable> {
    Observable<Boolean> addToDownloadPlaylist(V attachment);
    Observable<List<V>> fetchAll();
    Observable<V> updateMusic(V attachment);
    Observable<V> clearStreamData(V attachment);
}
