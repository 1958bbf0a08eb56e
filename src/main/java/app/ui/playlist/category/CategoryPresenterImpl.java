package app.ui.playlist.category;

import android.content.Context;

import app.music.model.OnlineCategoryResponse;
import app.network.ApiClient;
import c.m.a.a.observer.ActionObserver;

import com.selvatra.sleep.music.data.OnlineCategory;

import java.util.ArrayList;

import p.l_2;
import p.o.o_2;
import p.u.b_2;

public class CategoryPresenterImpl implements CategoryPresenter {
    public Context context;
    public b_2 subscriptions;
    public CategoryView view;

    public CategoryPresenterImpl(Context appContext, CategoryView view) {
        this.context = appContext;
        this.view = view;
        this.subscriptions = new b_2();
    }

    @Override
    public void loadCategories() {
        l_2 subscription = ApiClient.getApiWithHeaders(context).getCategoryList(20).c(new o_2<OnlineCategoryResponse, ArrayList<OnlineCategory>>() {
            @Override
            public ArrayList<OnlineCategory> call(OnlineCategoryResponse response) {
                // Only code 200 is accepted. Any other response maps to null, which the observer
                // reports as "no data".
                if (response != null && response.getCode() == 200) {
                    // For five categories the item types come out 0, 1, 1, 2, 2.
                    ArrayList<OnlineCategory> data = response.getData();
                    // View type by position: first item, next two items, the rest
                    for (int i = 0; i < data.size(); i++) {
                        if (i == 0) data.get(i).setItemType(0);
                        else if (i <= 2) data.get(i).setItemType(1);
                        else data.get(i).setItemType(2);
                    }
                    return data;
                }
                return null;
            }
        }).b(p.t.a_2.d()).a(p.m.b.a_2.b())
                .a(new ActionObserver<ArrayList<OnlineCategory>>() {
                    @Override
                    public void a(ArrayList<OnlineCategory> onlineCategories) {
                        super.a(onlineCategories);
                        // A null list, an empty list and a failed request all end in the same "no
                        // data" error.
                        if (onlineCategories != null && onlineCategories.size() > 0) {
                            view.showCategories(onlineCategories);
                        } else {
                            view.showError("no data");
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        super.a(e);
                        view.showError("no data");
                    }
                });
        // Every call adds one more subscription to the shared collection.
        subscriptions.a(subscription);
    }

}
