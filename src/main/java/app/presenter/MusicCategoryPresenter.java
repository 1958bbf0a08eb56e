/*
 * Loads online music categories for a list view. MusicCategorySource fetches the response on the
 * io scheduler, and on the main thread the presenter turns it into list items and updates the
 * view's loading state. attach starts a load and detach clears every subscription.
 */
package app.presenter;

import app.repository.MusicCategorySource;
import c.m.a.a.alarm.view.MusicItemView;
import c.m.a.a.alarm.view.MusicListView;
import app.music.model.OnlineCategoryResponse;
import c.m.a.a.observer.DefaultObserver;
import app.util3.CollectionUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MusicCategoryPresenter implements MusicItemView {

    public MusicListView view;
    public CompositeSubscription subscriptions;
    public MusicCategorySource repository;

    public MusicCategoryPresenter(MusicListView view, MusicCategorySource source) {
        this.view = view;
        this.repository = source;
        this.subscriptions = new CompositeSubscription();
    }

    public void loadCategories() {
        Subscription s = repository.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OnlineCategoryResponse>() {
                    @Override
                    public void onNext(OnlineCategoryResponse response) {
                        super.onNext(response);
                        // A null response or any code other than 200 returns early and leaves the
                        // view's loading state as it was.
                        if (response == null || response.getCode() != 200) {
                            return;
                        }

                        // Passing false means each category's music goes through
                        // filterAvailableMusic instead of being listed whole.
                        List<MultiItemEntity> items = repository.buildCategoryItems(response, false);

                        if (view == null) {
                            return;
                        }

                        // setLoading(false) is called only when there are items to show; an empty
                        // build and an error both end in setLoading(true).
                        if (!CollectionUtils.isEmpty(items)) {
                            view.setLoading(false);
                            view.showMusicList(items);
                        } else {
                            view.setLoading(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (view != null) {
                            view.setLoading(true);
                        }
                    }
                });
        // Every load is added to subscriptions, which detach() acts on.
        subscriptions.add(s);
    }

    @Override
    public void detach() {
        subscriptions.clear();
    }

    @Override
    public void attach() {
        loadCategories();
    }
}
