package app.repository;

import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.List;

import p.e_2;

/**
 * createDefaultAlarmClock returns an unsaved clock; it is stored only by passing it to
 * insertAlarmClock.
 */
public interface AlarmClockRepository {

    e_2<List<AlarmClock>> loadAlarmClocks();

    e_2<Object> insertAlarmClock(AlarmClock clock);

    e_2<Object> deleteAlarmClock(AlarmClock clock);

    e_2<Object> updateAlarmClock(AlarmClock clock);

    AlarmClock createDefaultAlarmClock();
}
