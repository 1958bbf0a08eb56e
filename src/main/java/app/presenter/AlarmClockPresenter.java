/*
 * Sits between an alarm list view and an AlarmClockRepository. Each add, remove or update runs its
 * repository call on the io scheduler, returns to the main thread, and then reloads the whole
 * list. reloadAlarms sorts the loaded alarms, hands them to AlarmScheduler to be scheduled, and
 * shows them. All subscriptions go into one CompositeSubscription, which detach clears so that
 * pending callbacks stop reaching the view.
 */
package app.presenter;

import c.m.a.a.alarm.AlarmScheduler;
import app.repository.AlarmClockRepository;
import c.m.a.a.alarm.view.AlarmEditView;
import c.m.a.a.alarm.view.AlarmListView;
import c.m.a.a.observer.DefaultObserver;
import app.util3.AppHolder;
import app.util3.CollectionUtils;

import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AlarmClockPresenter implements AlarmEditView {

    public CompositeSubscription subscriptions;
    public AlarmClockRepository repository;
    public AlarmListView listView;

    public AlarmClockPresenter(AlarmListView listView, AlarmClockRepository repository) {
        this.listView = listView;
        this.repository = repository;
        this.subscriptions = new CompositeSubscription();
    }

    /**
     * The repository emits a single value after the insert, so onNext is the point where the write
     * is done and the list can be re-read; remove and update follow the same pattern.
     */
    @Override
    public void addAlarm(AlarmClock alarmClock) {
        Subscription s = repository.insertAlarmClock(alarmClock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        reloadAlarms();
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public void removeAlarm(AlarmClock clock) {
        Subscription s = repository.deleteAlarmClock(clock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        reloadAlarms();
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public void updateAlarm(AlarmClock alarmClock) {
        Subscription s = repository.updateAlarmClock(alarmClock)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        super.onNext(o);
                        reloadAlarms();
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public AlarmClock getAlarm() {
        // Does not touch the database; it only builds an unsaved AlarmClock with default fields.
        return repository.createDefaultAlarmClock();
    }

    @Override
    public void attach() {
        reloadAlarms();
    }

    @Override
    public void detach() {
        // CompositeSubscription.clear unsubscribes everything added so far but leaves the
        // composite usable, so a later attach can start new loads.
        subscriptions.clear();
    }

    public void reloadAlarms() {
        Subscription s = repository.loadAlarmClocks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<AlarmClock>>() {
                    @Override
                    public void onNext(List<AlarmClock> clocks) {
                        super.onNext(clocks);
                        // A null view drops the result, and in that case scheduleAll is skipped as
                        // well.
                        if (listView == null) {
                            return;
                        }

                        if (!CollectionUtils.isEmpty(clocks)) {
                            // Sorting uses AlarmClock's own compareTo, so the order shown follows
                            // that ordering rather than insert order.
                            Collections.sort(clocks);
                            AlarmScheduler.getInstance().scheduleAll(AppHolder.getAppContext(), clocks);
                            listView.showAlarmList(clocks);
                        } else {
                            listView.showAlarmList(new ArrayList<AlarmClock>());
                        }
                    }
                });
        subscriptions.add(s);
    }
}
