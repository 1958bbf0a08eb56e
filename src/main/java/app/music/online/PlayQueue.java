/*
 * Holds the single app-wide play queue: a list of Music, the current index and optionally the
 * source it came from. setSource fills the queue from the source's cached music, fetchMore appends
 * further fetched batches, and setQueue replaces the queue with a fixed list and drops the source.
 * The URL getters build a watch-page address from the current entry's path.
 */
package app.music.online;

import c.m.a.a.observer.DefaultObserver;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlayQueue {
    public static PlayQueue INSTANCE = null;
    public int currentIndex;
    public List<Music> queue = new ArrayList();
    public PlayListSource2 source;

    public static PlayQueue getInstance() {
        if (INSTANCE == null) {
            synchronized (PlayQueue.class) {
                if (INSTANCE == null) {
                    INSTANCE = new PlayQueue();
                }
            }
        }
        return INSTANCE;
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    public List<Music> getQueueList() {
        return this.queue;
    }

    public String getNextUrl() {
        if (queue != null && queue.size() > 0) {
            // wraps around to the first entry
            if (currentIndex < queue.size() - 1) {
                currentIndex++;
            } else {
                currentIndex = 0;
            }
            // The entry's path serves as the video id appended to the watch URL.
            return "https://m.youtube.com/watch?v=" + queue.get(currentIndex).getPath();
        }
        return null;
    }

    public boolean sourceHasMore() {
        return this.source != null && this.source.hasMore();
    }

    public boolean hasQueue() {
        // A set source counts as a queue even before anything is fetched, since fetchMore can
        // still load from it.
        return this.source != null || queue.size() > 0;
    }

    /**
     * currentIndex is taken as given and not checked against the cached list; getCurrentUrl later
     * resets an out-of-range index to 0.
     */
    public void setSource(int mCurrentIndex, PlayListSource2 source) {
        this.source = source;
        currentIndex = mCurrentIndex;
        queue.clear();
        if (this.source != null) {
            List<Music> cacheSongList = this.source.getCachedMusic();
            if (cacheSongList != null && cacheSongList.size() > 0) {
                queue.addAll(cacheSongList);
            }
        }
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public void setQueue(int index, List<Music> songList) {
        source = null;
        currentIndex = index;
        queue.clear();
        if (songList != null && songList.size() > 0) {
            queue.addAll(songList);
        }
    }

    public void removeAt(int index) {
        // Indexes at or past the end are ignored, and currentIndex is left unchanged by a removal.
        if (queue.size() > index) {
            queue.remove(index);
        }
    }

    public String getCurrentUrl() {
        if (queue.size() <= 0) {
            return null;
        }
        // An out-of-range index is reset to 0 and kept, so index 5 in a 3-item queue plays item 0.
        if (currentIndex < 0 || queue.size() <= currentIndex) {
            currentIndex = 0;
        }
        return "https://m.youtube.com/watch?v=" + queue.get(currentIndex).getPath();
    }

    /**
     * With no source the callback completes at once; otherwise the fetched batch is appended to
     * the queue inside map on the io thread, before the callback receives it on the main thread.
     */
    public void fetchMore(DefaultObserver<List<Music>> callback) {
        if (this.source == null) {
            callback.onCompleted();
        } else {
            this.source.fetchMusic().map(new Func1<List<Music>, List<Music>>() {
                public List<Music> appendQueue(List<Music> musicList) {
                    PlayQueue.this.queue.addAll(musicList);
                    return musicList;
                }
                @Override
                public List<Music> call(List<Music> musicList) {
                    return appendQueue(musicList);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(callback);
        }
    }
}
