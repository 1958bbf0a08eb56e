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

import p.l_2;

/**
 * Every write reloads the full list afterwards, so the list and the scheduler are rebuilt from the
 * database rather than patched.
 */
public class AlarmClockPresenter implements AlarmEditView {

    public p.u.b_2 subscriptions;
    public AlarmClockRepository repository;
    public AlarmListView listView;

    public AlarmClockPresenter(AlarmListView listView, AlarmClockRepository repository) {
        this.listView = listView;
        this.repository = repository;
        this.subscriptions = new p.u.b_2();
    }

    @Override
    public void addAlarm(AlarmClock alarmClock) {
        l_2 s = repository.insertAlarmClock(alarmClock)
                .b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new DefaultObserver<Object>() {
                    @Override
                    public void a(Object o) {
                        super.a(o);
                        // Reloading is what re-runs scheduleAll, so a saved change reaches
                        // AlarmScheduler only through this call.
                        reloadAlarms();
                    }
                });
        subscriptions.a(s);
    }

    @Override
    public void removeAlarm(AlarmClock clock) {
        l_2 s = repository.deleteAlarmClock(clock)
                .b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new DefaultObserver<Object>() {
                    @Override
                    public void a(Object o) {
                        super.a(o);
                        reloadAlarms();
                    }
                });
        subscriptions.a(s);
    }

    @Override
    public void updateAlarm(AlarmClock alarmClock) {
        l_2 s = repository.updateAlarmClock(alarmClock)
                .b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new DefaultObserver<Object>() {
                    @Override
                    public void a(Object o) {
                        super.a(o);
                        reloadAlarms();
                    }
                });
        subscriptions.a(s);
    }

    @Override
    public AlarmClock getAlarm() {
        // The returned clock is not stored; addAlarm must be called to insert it.
        return repository.createDefaultAlarmClock();
    }

    @Override
    public void start() {
        reloadAlarms();
    }

    @Override
    public void stop() {
        subscriptions.c();
    }

    public void reloadAlarms() {
        l_2 s = repository.loadAlarmClocks()
                .b(p.t.a_2.d())
                .a(p.m.b.a_2.b())
                .a(new DefaultObserver<List<AlarmClock>>() {
                    @Override
                    public void a(List<AlarmClock> clocks) {
                        super.a(clocks);
                        // Results that arrive with no view are dropped, and this includes the
                        // scheduling step below.
                        if (listView == null) {
                            return;
                        }

                        if (!CollectionUtils.isEmpty(clocks)) {
                            // Sorts the repository's list in place, using AlarmClock's own
                            // ordering.
                            Collections.sort(clocks);
                            // With no clocks, scheduleAll is not called at all.
                            AlarmScheduler.getInstance().scheduleAll(AppHolder.getAppContext(), clocks);
                            listView.showAlarmList(clocks);
                        } else {
                            // The view always gets a list, never null.
                            listView.showAlarmList(new ArrayList<AlarmClock>());
                        }
                    }
                });
        subscriptions.a(s);
    }
}
