/*
 * Declares alarm storage as Observables that AlarmClockPresenter subscribes to on the io
 * scheduler, plus a plain synchronous method that builds a default alarm.
 */
package app.repository;

import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.List;

import rx.Observable;

public interface AlarmClockRepository {

    Observable<List<AlarmClock>> loadAlarmClocks();

    Observable<Object> insertAlarmClock(AlarmClock clock);

    Observable<Object> deleteAlarmClock(AlarmClock clock);

    Observable<Object> updateAlarmClock(AlarmClock clock);

    AlarmClock createDefaultAlarmClock();
}
