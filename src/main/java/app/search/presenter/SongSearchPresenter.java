/*
 * Bridges a song list view and a music search source: the view's search requests run through the
 * inherited paged search, and the overrides below supply the source's Observable of songs and pass
 * rows to the view.
 */
package app.search.presenter;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import app.search.source.MusicSearchSource;
import app.search.view.SongListView;
import app.search.view.SongSearchView;
import rx.Observable;

/**
 * Runs song searches on a source for its list view. It hands itself to the view when built.
 */
public class SongSearchPresenter extends PagedSearchPresenter<Music> implements SongSearchView {
    public final MusicSearchSource source;
    public final SongListView view;

    public SongSearchPresenter(MusicSearchSource source, SongListView view) {
        super(view);
        this.source = source;
        this.view = view;
        // Registration comes last, so any call the view makes back during onValue finds source and
        // view already set.
        view.onValue(this);
    }

    @Override
    public void onSearchResult(boolean refresh, String keyword) {
        search(refresh, keyword);
    }

    @Override
    public Observable<List<Music>> load(boolean refresh, String keyword) {
        return source.searchMusic(refresh, keyword);
    }

    @Override
    public void showRows(List<Music> rows) {
        view.showMusicList(rows);
    }

    @Override
    public void addRows(List<Music> rows) {
        view.addMusic(rows);
    }
}
