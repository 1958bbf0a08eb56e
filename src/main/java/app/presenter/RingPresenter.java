package app.presenter;

import app.repository.RingSource;
import c.m.a.a.alarm.view.RingItemView;
import c.m.a.a.alarm.view.RingListView;
import c.m.a.a.observer.DefaultObserver;
import app.util3.CollectionUtils;

import com.selvatra.sleep.music.data.Ring;

import java.util.List;

import p.l_2;

/**
 * Loads system ringtones for the ring list.
 */
public class RingPresenter implements RingItemView {

    public p.u.b_2 subscriptions;
    public RingListView ringView;
    public RingSource repository;

    public RingPresenter(RingListView view, RingSource ringSource) {
        this.ringView = view;
        this.repository = ringSource;
        this.subscriptions = new p.u.b_2();
    }


    @Override
    public void start() {
        loadRings();
    }

    @Override
    public void stop() {
        subscriptions.c();
    }

    public void loadRings() {
        l_2 s = repository.loadRings()
                .b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new DefaultObserver<List<Ring>>() {
                    @Override
                    public void a(List<Ring> rings) {
                        super.a(rings);
                        if (ringView != null) {
                            // Empty and failed loads both end in onLoadComplete, so the view
                            // handles an empty list and an error the same way.
                            if (CollectionUtils.isEmpty(rings)) {
                                ringView.onLoadComplete();
                            } else {
                                // showRingList only ever gets a non-empty list.
                                ringView.showRingList(rings);
                            }
                        }
                    }

                    @Override
                    public void a(Throwable e) {
                        super.a(e);
                        if (ringView!=null) {
                            ringView.onLoadComplete();
                        }
                    }
                });
        // Every load is added to subscriptions, which stop() acts on.
        subscriptions.a(s);
    }
}
