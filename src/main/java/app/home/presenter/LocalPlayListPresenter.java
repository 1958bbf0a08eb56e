/*
 * Binds BasePlayListSource to local playlists, so the factory builds its player source from an
 * ILocalPlayList.
 */
package app.home.presenter;

import com.selvatra.sleep.music.plus.data.ILocalPlayList;

public class LocalPlayListPresenter extends BasePlayListSource<ILocalPlayList> {

    public LocalPlayListPresenter(ILocalPlayList playList) {
        super(playList);
    }
}
