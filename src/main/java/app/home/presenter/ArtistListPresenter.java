/*
 * Builds the sectioned artist list for a view. loadArtists fetches the artist order from the API
 * once, caches it in order, and reuses that cache on later calls. On an io thread the data is
 * flattened into ArtistSection rows: a HOT group of recommended artists when no filter is set,
 * then one group per order child titled in upper case, keeping only name matches when a filter is
 * set. Results reach the ArtistListView on the main thread as loading, then a list, empty or
 * error. letters collects section titles only during the first load that receives data.
 */
package app.home.presenter;

import android.content.Context;
import android.text.TextUtils;

import app.music.model.BaseResponse;
import c.m.a.a.observer.DefaultObserver;
import app.network3.ApiClient;
import app.model.ArtistSection;
import com.selvatra.sleep.music.plus.data.OnlineArtist;
import com.selvatra.sleep.music.plus.data.OnlineArtistOrder;
import com.selvatra.sleep.music.plus.data.OnlineArtistOrderChild;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArtistListPresenter implements ArtistItemView {

    public ArtistListView view;
    /**
     * Current load subscription; replaced on each loadArtists call and cancelled by onAction.
     */
    public Subscription disposable;
    public Context context;
    /**
     * Section index titles in display order; filled only while firstLoad is true, so it reflects
     * whichever load first got data, even a filtered one without HOT.
     */
    public ArrayList<String> letters = new ArrayList<>();
    /**
     * Order cached by loadOrder; once set, loads skip the network request.
     */
    public OnlineArtistOrder order;

    public ArtistListPresenter(Context context, ArtistListView view) {
        this.context = context;
        this.view = view;
    }

    public ArrayList<String> getLetters() {
        return letters;
    }

    /**
     * Cleared only after a load whose data is non-null, so a failed first load leaves letters to
     * be filled by a later one.
     */
    public boolean firstLoad = true;

    public void loadArtists(String filter) {
        // Cancels the previous load so an older result cannot reach the view after a newer
        // request.
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
        // Starting from Observable.just defers the cache check into the chain, so it runs on the
        // io scheduler when the item is emitted.
        disposable = Observable.just("").flatMap(new Func1<String,
                Observable<OnlineArtistOrder>>() {
            @Override public Observable<OnlineArtistOrder> call(String
                                                                         s) {
                if (order != null) {
                    return Observable.just(order);
                } else {
                    return loadOrder();
                }
            }
        }).map(new Func1<OnlineArtistOrder, List<ArtistSection>>() {
            @Override public List<ArtistSection> call(OnlineArtistOrder data) {
                ArrayList<ArtistSection> entities = new ArrayList<>();
                // Scratch buffer reused per group: cleared, filled, then copied into entities only
                // when non-empty.
                ArrayList<ArtistSection> orderItems = new ArrayList<>();
                if (data != null) {
                    // Recommended artists appear only without a filter and are never
                    // name-filtered.
                    if (TextUtils.isEmpty(filter)) {
                        ArrayList<OnlineArtist> recommendArtist = data
                                .getRecommendArtist();
                        if (recommendArtist != null && recommendArtist.size() > 0) {
                            orderItems.clear();
                            for (OnlineArtist item : recommendArtist) {
                                orderItems.add(new ArtistSection("HOT", item));
                            }
                            if (orderItems.size() > 0) {
                                entities.addAll(orderItems);
                                if (firstLoad) {
                                    letters.add("HOT");
                                }
                            }
                        }
                    }
                    ArrayList<OnlineArtistOrderChild> orderArtist = data
                            .getOrderArtist();
                    if (orderArtist != null && orderArtist.size() > 0) {
                        for (OnlineArtistOrderChild item : orderArtist) {
                            // Example: children titled a and # give rows tagged A and #; with a
                            // filter, a group whose artists all fail matchesName adds neither rows
                            // nor a letter.
                            orderItems.clear();
                            for (OnlineArtist it : item.getOnlineArtist()) {
                                if (!TextUtils.isEmpty(filter)) {
                                    if (it.matchesName(filter)) {
                                        orderItems.add(new ArtistSection
                                                (item.getTitle().toUpperCase
                                                        (), it));
                                    }
                                } else {
                                    orderItems.add(new ArtistSection(item
                                            .getTitle().toUpperCase(), it));
                                }
                            }
                            if (orderItems.size() > 0) {
                                entities.addAll(orderItems);
                                if (firstLoad) {
                                    letters.add(item.getTitle()
                                            .toUpperCase());
                                }
                            }
                        }
                    }
                    firstLoad = false;
                }
                // Empty when data is null, which loadOrder returns for a failed reply; onNext
                // turns that into showEmpty.
                return entities;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<ArtistSection>>() {
                    @Override public void onStart() {
                        super.onStart();
                        // onStart runs at subscribe time, before any data, so the loading state
                        // always shows first.
                        view.showLoading();
                    }

                    @Override public void onNext(List<ArtistSection>
                                                    artists) {
                        super.onNext(artists);
                        if (artists != null && artists.size() > 0) {
                            view.showArtists(artists);
                        } else {
                            view.showEmpty();
                        }
                    }

                    @Override public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showError();
                    }
                });
        loadOrder();
    }

    /** Stops the load still running. */
    @Override
    public void onAction() {
        if (disposable != null && !disposable.isUnsubscribed()) {
            disposable.unsubscribe();
        }
    }

    /**
     * Maps the reply to its data when the code is 200 and data is present, caching it in order;
     * any other reply becomes null. A first child titled # is moved to the end.
     */
    public final Observable<OnlineArtistOrder> loadOrder() {
        return ApiClient
                .getMapApiService(context)
                .getArtistOrder()
                .map(new Func1<BaseResponse<OnlineArtistOrder>, OnlineArtistOrder>() {
                    @Override public OnlineArtistOrder call(BaseResponse<OnlineArtistOrder> result) {
                        if (result != null && result.getCode() == 200 && result.getData()
                                != null) {
                            order = result.getData();
                            if (order.getOrderArtist().size() > 0) {
                                OnlineArtistOrderChild child = order
                                        .getOrderArtist()
                                        .get(0);
                                // Example: children #, A, B become A, B, #.
                                if (TextUtils.equals("#", child.getTitle())) {
                                    order.getOrderArtist().remove(child);
                                    // add again after
                                    order.getOrderArtist().add(child);
                                }
                            }
                            return order;
                        }
                        return null;
                    }
                });
    }
}
