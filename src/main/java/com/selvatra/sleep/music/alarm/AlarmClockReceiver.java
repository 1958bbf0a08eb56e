/*
 * Handles an alarm broadcast on an IO thread by loading the AlarmClock whose id is in
 * "alarm_clock_id". A one-time alarm is switched off and saved, while a repeating one gets its
 * next run scheduled. It then opens AlarmActivity, or posts the clock on the app event bus when an
 * alarm screen is already up.
 */
package com.selvatra.sleep.music.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import c.m.a.a.alarm.AlarmScheduler;
import app.bus.AppEventBus;
import app.db.DatabaseManager;
import c.m.a.a.observer.DefaultObserver;
import app.util3.AppHolder;

import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.dao.entity.AlarmClockDao;
import com.selvatra.sleep.music.dao.entity.DaoSession;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlarmClockReceiver extends BroadcastReceiver {

    /**
     * The session and DAO are obtained once, when the receiver object is constructed.
     */
    public DaoSession session = DatabaseManager.getInstance().getDefaultSession();
    public AlarmClockDao alarmClockDao = session.getAlarmClockDao();

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.hasExtra("NOTIFY_TYPE")) return; // a daily reminder, shown by app.notification.AlarmScheduler
        final long alarmId = intent.getLongExtra("alarm_clock_id", -1);
        Observable.create(new Observable.OnSubscribe<AlarmClock>() {
            @Override
            public void call(Subscriber<? super AlarmClock> subscriber) {
                AlarmClock clock = alarmClockDao.queryBuilder().where(AlarmClockDao.Properties.Id.eq(alarmId)).unique();
                if (clock != null) {
                    // An empty weeks value marks a one-time alarm: it is turned off and saved, and
                    // the scheduler is told the alarm set changed. A repeating alarm is handed
                    // back to scheduleAlarm instead.
                    if (TextUtils.isEmpty(clock.getWeeks())) {
                        clock.setOnOff(false);
                        alarmClockDao.update(clock);
                        AlarmScheduler.getInstance().notifyAlarmsChanged();
                    } else {
                        AlarmScheduler.getInstance().scheduleAlarm(context, clock);
                    }
                }

                if (!AlarmScheduler.getInstance().isScheduled())
                    AlarmActivity.start(AppHolder.getAppContext(), clock);
                else
                    AppEventBus.getInstance().post(clock);

                // The query and updates run on Schedulers.io(), and only completion is delivered
                // to DefaultObserver on the main thread.
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver());
    }
}
