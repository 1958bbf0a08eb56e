/*
 * Each search cancels the previous subscription, loads on the io scheduler and handles the result
 * on the main thread. There it switches the view's loading, empty, hint and load-more states. The
 * subscription field keeps only the latest search, so onAction stops only that one.
 */
package app.search.presenter;

import java.util.List;

import app.search.view.SearchListView;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import c.m.a.a.observer.DefaultObserver;

/**
 * Runs searches for a result list: a refresh replaces the rows, a further page is appended, and a
 * new search stops the one still running. Subclasses name the source and hand rows to their view.
 */
public abstract class PagedSearchPresenter<T> {
    public final SearchListView listView;
    public Subscription subscription;

    protected PagedSearchPresenter(SearchListView listView) {
        this.listView = listView;
    }

    public abstract Observable<List<T>> load(boolean refresh, String keyword);

    public abstract void showRows(List<T> rows);

    public abstract void addRows(List<T> rows);

    public final void search(final boolean refresh, String keyword) {
        // Cancelling first stops a slow earlier page from arriving after a newer refresh.
        onAction();
        // A refresh hides the empty and hint views and shows loading; a page load leaves them as
        // they are.
        if (refresh) {
            listView.setEmptyVisible(false);
            listView.setHintVisible(false);
            listView.setLoadingVisible(true);
        }
        subscription = load(refresh, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<T>>() {
                    @Override
                    public void onNext(List<T> rows) {
                        listView.setLoadingVisible(false);
                        if (refresh) {
                            showRows(rows);
                            // Example: a refresh that returns [] passes it to showRows and shows
                            // the empty view; null is passed on as null and also shows the empty
                            // view.
                            listView.setEmptyVisible(rows == null || rows.isEmpty());
                        } else if (rows == null || rows.isEmpty()) {
                            listView.endLoadMore();
                        } else {
                            addRows(rows);
                            listView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listView.setLoadingVisible(false);
                        if (refresh) {
                            // A failed refresh shows the hint view, and a failed page calls
                            // loadMoreFailed; neither one touches the rows already shown.
                            listView.setHintVisible(true);
                        } else {
                            listView.loadMoreFailed();
                        }
                    }
                });
    }

    /**
     * Stops a search still running.
     */
    public void onAction() {
        // A finished or already cancelled subscription is left alone, as is a null one before the
        // first search.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
