package app.search.presenter;

import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import app.music.online.OnlinePlayListFavorite;
import app.search.source.PlayListSearchSource;
import app.search.view.OnlinePlayListSearchView;
import app.search.view.PlayListListView;
import rx.Observable;

/**
 * Runs playlist searches on a source for its list view and toggles a result's favorite state. It
 * hands itself to the view when built.
 */
public class PlayListSearchPresenter extends PagedSearchPresenter<IPlayList> implements OnlinePlayListSearchView {
    public final PlayListSearchSource source;
    public final PlayListListView view;
    public final OnlinePlayListFavorite favorites = new OnlinePlayListFavorite();

    public PlayListSearchPresenter(PlayListSearchSource source, PlayListListView view) {
        super(view);
        this.source = source;
        this.view = view;
        view.onValue(this);
    }

    /**
     * The favorite button of a result: stores the playlist as a favorite, or removes it.
     */
    @Override
    public void showPlayList(IOnlinePlayList playList) {
        favorites.toggleFavorite(playList);
    }

    @Override
    public void onPlayListResult(boolean refresh, String keyword) {
        search(refresh, keyword);
    }

    @Override
    public Observable<List<IPlayList>> load(boolean refresh, String keyword) {
        return source.searchPlayLists(refresh, keyword);
    }

    @Override
    public void showRows(List<IPlayList> rows) {
        view.showPlayLists(rows);
    }

    @Override
    public void addRows(List<IPlayList> rows) {
        view.addPlayLists(rows);
    }
}
