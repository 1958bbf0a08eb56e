/*
 * Playlist source for an online playlist that routes favorite toggling to an
 * OnlinePlayListFavorite; the rest of its behavior comes from BasePlayListSource.
 */
package app.home.presenter;

import app.music.online.FavoriteToggler;
import app.music.online.OnlinePlayListFavorite;

import com.selvatra.sleep.music.plus.data.IOnlinePlayList;

public class PlayListPresenter2 extends BasePlayListSource<IOnlinePlayList> implements FavoriteToggler {
    public FavoriteToggler playListStore;

    public PlayListPresenter2(IOnlinePlayList playList) {
        super(playList);
    }

    @Override
    public void toggleFavorite(IOnlinePlayList playList) {
        getPlayListStore().toggleFavorite(playList);
    }

    public final FavoriteToggler getPlayListStore() {
        // Not synchronized: the first call creates the instance that all later toggles share.
        if (playListStore == null) {
            playListStore = new OnlinePlayListFavorite();
        }

        return playListStore;
    }
}
