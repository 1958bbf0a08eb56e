/*
 * Loads music categories for the shortcut screen and hands them to a ShortcutView. Each attach
 * runs loadShortcuts, which fetches on an io thread and builds the list items on the main thread.
 * It then either shows the items with the add line hidden, or shows the add line when the list is
 * empty or the load fails. Every subscription goes into one CompositeSubscription, which detach
 * clears.
 */
package app.shortcut;

import app.repository.MusicCategorySource;
import app.music.model.OnlineCategoryResponse;
import c.m.a.a.observer.DefaultObserver;
import app.util3.CollectionUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ShortcutPresenterImpl implements ShortcutPresenter {

    public ShortcutView view;
    public MusicCategorySource repository;
    public CompositeSubscription disposables;

    public ShortcutPresenterImpl(ShortcutView view, MusicCategorySource repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeSubscription();
    }

    @Override
    public void attach() {
        loadShortcuts();
    }

    @Override
    public void detach() {
        disposables.clear();
    }

    public void loadShortcuts() {
        Subscription disposable = repository.loadCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<OnlineCategoryResponse>() {
                    @Override
                    public void onNext(final OnlineCategoryResponse response) {
                        super.onNext(response);
                        // A null response or any code other than 200 returns early and leaves the
                        // view as it was; only onError shows the add line.
                        if (response == null || response.getCode() != 200) {
                            return;
                        }
                        List<MultiItemEntity> result = repository.buildCategoryItems(response, true);
                        if (view == null) {
                            return;
                        }
                        // For example, an empty result keeps the old list and shows the add line,
                        // while two items hide the line and replace the list.
                        if (!CollectionUtils.isEmpty(result)) {
                            view.setAddVisible(false);
                            view.showShortcuts(result);
                        } else {
                            view.setAddVisible(true);
                        }
                    }

                    @Override
                    public void onError(final Throwable throwable) {
                        super.onError(throwable);
                        if (view != null) {
                            view.setAddVisible(true);
                        }
                    }
                });
        // Kept so detach can unsubscribe it; each repeated attach call adds one more subscription.
        disposables.add(disposable);
    }
}
