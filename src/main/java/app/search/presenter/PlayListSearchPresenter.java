package app.search.presenter;

import com.selvatra.sleep.music.plus.data.IOnlinePlayList;
import com.selvatra.sleep.music.plus.data.IPlayList;

import java.util.List;

import app.music.online.OnlinePlayListFavorite;
import app.search.source.PlayListSearchSource;
import app.search.view.OnlinePlayListSearchView;
import app.search.view.PlayListListView;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import c.m.a.a.observer.DefaultObserver;

/**
 * Runs playlist searches on a source for its list view and toggles a result's favorite state. It
 * hands itself to the view when built.
 */
public class PlayListSearchPresenter implements OnlinePlayListSearchView {
    public final PlayListSearchSource source;
    public final PlayListListView view;
    public Subscription subscription;
    public final OnlinePlayListFavorite favorites = new OnlinePlayListFavorite();

    public PlayListSearchPresenter(PlayListSearchSource source, PlayListListView view) {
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
    public void onPlayListResult(final boolean refresh, String keyword) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (refresh) {
            view.setEmptyVisible(false);
            view.setHintVisible(false);
            view.setLoadingVisible(true);
        }
        subscription = source.searchPlayLists(refresh, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<IPlayList>>() {
                    @Override
                    public void onNext(List<IPlayList> playLists) {
                        view.setLoadingVisible(false);
                        if (refresh) {
                            view.showPlayLists(playLists);
                            view.setEmptyVisible(playLists == null || playLists.isEmpty());
                        } else if (playLists == null || playLists.isEmpty()) {
                            view.endLoadMore();
                        } else {
                            view.addPlayLists(playLists);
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
