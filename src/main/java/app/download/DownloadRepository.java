package app.download;

import com.selvatra.sleep.music.plus.data.Downloadable;

import java.util.List;

import p.e_2;

/**
 * Every operation returns an e_2 wrapper instead of a direct value.
 */
public interface DownloadRepository<V extends Downloadable> {
    e_2<V> save(V attachment);
    e_2<V> fetch(V attachment);
    e_2<Boolean> isDownloaded(V attachment);
    e_2<List<V>> fetchAll();
}
