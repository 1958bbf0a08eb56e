/*
 * Stores AlarmClock rows through the DAO from the default DatabaseManager session, fetched once
 * when the repository is constructed. Each Observable makes its DAO call only when subscribed.
 * Loads emit the list, and writes emit one placeholder value whose content the presenter's
 * observers never read, so the caller learns when the work has finished before completion.
 * createDefaultAlarmClock builds a new alarm without saving it.
 */
package app.repository;

import com.selvatra.sleep.music.dao.entity.AlarmClock;
import com.selvatra.sleep.music.dao.entity.AlarmClockDao;
import com.selvatra.sleep.music.dao.entity.DaoSession;
import com.selvatra.sleep.music.data.Music;
import com.selvatra.sleep.music.data.Ring;

import app.db.DatabaseManager;
import app.util3.AppSettings;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DaoAlarmClockRepository implements AlarmClockRepository {

    public DaoSession daoSession = DatabaseManager.getInstance().getDefaultSession();
    public AlarmClockDao alarmClockDao = daoSession.getAlarmClockDao();

    public DaoAlarmClockRepository() {
    }

    @Override
    public Observable<List<AlarmClock>> loadAlarmClocks() {
        return Observable.create(new Observable.OnSubscribe<List<AlarmClock>>() {
            @Override
            public void call(Subscriber<? super List<AlarmClock>> subscriber) {
                // queryBuilder().list() with no conditions returns every stored alarm in one
                // emission.
                subscriber.onNext(alarmClockDao.queryBuilder().list());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Object> insertAlarmClock(AlarmClock alarmClock) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                alarmClockDao.insert(alarmClock);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Object> deleteAlarmClock(AlarmClock alarmClock) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                alarmClockDao.delete(alarmClock);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Object> updateAlarmClock(AlarmClock alarmClock) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                alarmClockDao.update(alarmClock);
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        });
    }

    //创建AlarmClock的默认设置
    @Override
    public AlarmClock createDefaultAlarmClock() {
        AlarmClock a = new AlarmClock();

        // Music is preferred: the ring is only used when getFirstMusic returns null, and if both
        // are null the alarm gets no sound fields. RingPager 0 and 1 match the tab order in
        // RingSelectFragment, custom music first and system rings second.
        Music music = AppSettings.getFirstMusic();
        Ring ring = AppSettings.getFirstRing();
        if (music != null) {
            a.setRingPager(0);
            a.setRingName(music.getTitle());
            a.setRingUrl(music.getMusicUrl());
            a.setCoverPath(music.getBannerUrl());
            a.setIsRing(false);
        } else if (ring != null) {
            a.setIsRing(true);
            a.setRingPager(1);
            a.setRingUrl(ring.getUrl());
            a.setRingName(ring.getName());
        }

        a.setNap(true);
        a.setLabel("");
        //默认周一到周五
        a.setWeeks("2,3,4,5,6");
        a.setVibrate(true);
        // Adding one minute makes the default time the next minute after now: at 07:59:30 it gives
        // 08:00, and at 23:59:10 it rolls over to hour 0, minute 0.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis( System.currentTimeMillis() + 60000);

        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        a.setHour(hour);
        a.setMinute(minute);
        a.setAdd(true);
        return a;
    }
}
