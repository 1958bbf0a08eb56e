/*
 * Playlist source over the device's local music, identified by a string id. A non-null id loads
 * local music through MusicUtils under the fixed local playlist key, whatever the id's value, and
 * sets hasMore false once that load completes.
 */
package app.music.online;

import app.util2.MusicUtils;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;

public class LocalIdPlayList extends PlayListSource<String> {
    public LocalIdPlayList(String playListId) {
        super(playListId);
    }
    @Override
    public String getPlayListId() {
        return this.playList;
    }
    @Override
    public boolean hasMore() {
        return this.hasMore;
    }
    @Override
    public Observable<List<Music>> fetchMusic() {
        return this.playList == null ? Observable.just((List<Music>) null)
                : MusicUtils.loadLocalMusics("LOCAL_PLAY_LIST_ID").doOnCompleted(new Action0() {
                @Override
                public void call() {
                    LocalIdPlayList.this.hasMore = false;
                }
        });
    }
}
