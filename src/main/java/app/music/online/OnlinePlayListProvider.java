/*
 * Contract for loading an online playlist asynchronously from an existing one.
 */
package app.music.online;

import com.selvatra.sleep.music.plus.dao.entity.OnlinePlayList;

import rx.Observable;

public interface OnlinePlayListProvider {
    Observable<OnlinePlayList> fetchPlayList(OnlinePlayList onlinePlayList);
}
