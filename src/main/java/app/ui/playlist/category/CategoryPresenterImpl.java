/*
 * Requests the online category list from the API, tags each category with a layout type by its
 * position, and passes the result to the CategoryView. attach starts the load. detach clears the
 * CompositeSubscription, which unsubscribes any request still running so no callback reaches the
 * view afterwards.
 */
package app.ui.playlist.category;

import android.content.Context;

import app.music.model.OnlineCategoryResponse;
import app.network3.ApiClient;
import c.m.a.a.observer.ActionObserver;

import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CategoryPresenterImpl implements CategoryPresenter {
    public Context context;
    public CompositeSubscription subscriptions;
    public CategoryView view;

    public CategoryPresenterImpl(Context appContext, CategoryView view) {
        this.context = appContext;
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void loadCategories() {
        Subscription subscription = ApiClient.getApiService(context).getCategoryList(20).map(new Func1<OnlineCategoryResponse, ArrayList<OnlineCategory>>() {
            @Override
            public ArrayList<OnlineCategory> call(OnlineCategoryResponse response) {
                // A null or non-200 reply maps to null, which onNext reports as "no data", the
                // same as an empty list.
                if (response != null && response.getCode() == 200) {
                    ArrayList<OnlineCategory> data = response.getData();
                    // View type by position: first item, next two items, the rest
                    for (int i = 0; i < data.size(); i++) {
                        // With five categories the types come out 0, 1, 1, 2, 2.
                        if (i == 0) data.get(i).setItemType(0);
                        else if (i <= 2) data.get(i).setItemType(1);
                        else data.get(i).setItemType(2);
                    }
                    return data;
                }
                return null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionObserver<ArrayList<OnlineCategory>>() {
                    @Override
                    public void onNext(ArrayList<OnlineCategory> onlineCategories) {
                        super.onNext(onlineCategories);
                        if (onlineCategories != null && onlineCategories.size() > 0) {
                            view.showCategories(onlineCategories);
                        } else {
                            view.showError("no data");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows the same message as an empty result.
                        view.showError("no data");
                    }
                });
        // Kept so detach can cancel it.
        subscriptions.add(subscription);
    }

    @Override
    public void attach() {
        loadCategories();
    }

    @Override
    public void detach() {
        // clear() unsubscribes but leaves the composite usable, so a later attach can load again.
        subscriptions.clear();
    }

}
