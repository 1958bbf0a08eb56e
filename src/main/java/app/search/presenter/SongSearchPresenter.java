package app.search.presenter;

import com.selvatra.sleep.music.plus.dao.entity.Music;

import java.util.List;

import app.search.source.MusicSearchSource;
import app.search.view.SongListView;
import app.search.view.SongSearchView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import c.m.a.a.observer.DefaultObserver;

/**
 * Runs song searches on a source for its list view: a refresh replaces the rows, a further page
 * is appended. It hands itself to the view when built.
 */
public class SongSearchPresenter implements SongSearchView {
    public final MusicSearchSource source;
    public final SongListView view;
    public Subscription subscription;

    public SongSearchPresenter(MusicSearchSource source, SongListView view) {
        this.source = source;
        this.view = view;
        view.onValue(this);
    }

    @Override
    public void onSearchResult(final boolean refresh, String keyword) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (refresh) {
            view.setEmptyVisible(false);
            view.setHintVisible(false);
            view.setLoadingVisible(true);
        }
        subscription = source.searchMusic(refresh, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Music>>() {
                    @Override
                    public void onNext(List<Music> musicList) {
                        view.setLoadingVisible(false);
                        if (refresh) {
                            view.showMusicList(musicList);
                            view.setEmptyVisible(musicList == null || musicList.isEmpty());
                        } else if (musicList == null || musicList.isEmpty()) {
                            view.endLoadMore();
                        } else {
                            view.addMusic(musicList);
                            view.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setLoadingVisible(false);
                        if (refresh) {
                            view.setHintVisible(true);
                        } else {
                            view.loadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Stops a search still running.
     */
    @Override
    public void onAction() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
