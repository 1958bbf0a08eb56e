package app.home.presenter;

import app.db.DatabaseManager;
import app.event2.TaggedEvent;
import c.m.a.a.observer.DefaultObserver;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvatra.sleep.music.plus.dao.LocalPlayListType;
import com.selvatra.sleep.music.plus.dao.entity.PlayList;
import com.selvatra.sleep.music.plus.dao.entity.PlayListDao;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.List;

public class PlayListPresenter implements PlayListView {

    public HomeDataSource repository;
    public PlayListListView view;
    public Subscription disposable;

    public PlayListPresenter(PlayListListView view) {
        this.view = view;
        repository = new PlayListRepository();
    }

    /**
     * false loads the banner items and true loads the artist items. The call is ignored while an
     * earlier load is still subscribed.
     */
    @Override public void setLoading(boolean loading) {
        if (disposable == null || disposable.isUnsubscribed()) {
            disposable = ((!loading) ? repository.loadBannerItems() :
                    repository
                    .loadArtistItems())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<List<MultiItemEntity>>() {
                        @Override
                        public void onNext(List<MultiItemEntity> items) {
                            super.onNext(items);
                            view.showPlayLists(items);
                        }
                    });
        }
    }

    /**
     * Cancels the pending load, so showPlayLists is not called after this.
     */
    @Override public void onAction() {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
    }

    @Override public void createPlayList(String title) {
        // This runs on the calling thread. It matches the exact name among custom and favorite
        // lists. greenDAO's unique() throws if more than one row matches.
        PlayList playList = DatabaseManager.getInstance().getDaoSession()
                .getPlayListDao()
                .queryBuilder()
                .whereOr(
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType
                                .CUSTOM
                                .ordinal()),
                        PlayListDao.Properties.LocalPlayListType.eq(LocalPlayListType
                                .FAVORITE
                                .ordinal()))
                .where(PlayListDao.Properties.PlayListName
                        .eq(title))
                .unique();
        // A duplicate name reports the title through showError and inserts nothing.
        if (playList != null) {
            view.showError(title);
            return;
        }
        Observable.just(title)
                .map(new Func1<String, PlayList>() {
                    @Override
                    public PlayList call(String name) {
                        // The new list gets the current time for both time arguments, type CUSTOM
                        // and 0L as the last argument.
                        PlayList playList = new PlayList(null, name,
                                System
                                        .currentTimeMillis(), System
                                .currentTimeMillis(), "",
                                LocalPlayListType.CUSTOM, 0L);
                        DatabaseManager.getInstance().getDaoSession()
                                .getPlayListDao()
                                .insert(playList);
                        return playList;
                    }
                })
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TaggedEvent<PlayList>
                        ("CREATE_PLAY_LIST_EVENT") {
                    @Override public void onNext(PlayList o) {
                        super.onNext(o);
                        view.showPlayListCreated(o);
                    }
                });
    }
}
