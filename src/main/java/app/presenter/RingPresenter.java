/*
 * Loads a ring list through a RingSource on the io scheduler and delivers it to a RingListView on
 * the main thread. attach starts a load and detach clears every subscription so results stop
 * reaching the view.
 */
package app.presenter;

import app.repository.RingSource;
import c.m.a.a.alarm.view.RingItemView;
import c.m.a.a.alarm.view.RingListView;
import c.m.a.a.observer.DefaultObserver;
import app.util3.CollectionUtils;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RingPresenter implements RingItemView {

    public CompositeSubscription subscriptions;
    public RingListView ringView;
    public RingSource repository;

    public RingPresenter(RingListView view, RingSource ringSource) {
        this.ringView = view;
        this.repository = ringSource;
        this.subscriptions = new CompositeSubscription();
    }


    @Override
    public void attach() {
        loadRings();
    }

    @Override
    public void detach() {
        subscriptions.clear();
    }

    public void loadRings() {
        // subscribeOn(io) moves the subscription, and with it any work the Observable does on
        // subscribe, off the main thread; observeOn brings the callbacks back for the view.
        Subscription s = repository.loadRings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<Ring>>() {
                    @Override
                    public void onNext(List<Ring> rings) {
                        super.onNext(rings);
                        // An empty result and an error both end in onLoadComplete without
                        // showRingList, so the view gets the same signal for no rings and for a
                        // failed load.
                        if (ringView != null) {
                            if (CollectionUtils.isEmpty(rings)) {
                                ringView.onLoadComplete();
                            } else {
                                ringView.showRingList(rings);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ringView!=null) {
                            ringView.onLoadComplete();
                        }
                    }
                });
        // Every load is added to subscriptions, which detach() acts on.
        subscriptions.add(s);
    }
}
