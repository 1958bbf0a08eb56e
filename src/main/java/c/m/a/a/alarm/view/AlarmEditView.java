/*
 * Callback for a screen that adds, reads, updates and removes one AlarmClock.
 */
package c.m.a.a.alarm.view;

import app.ui.base.ActionCallback;

import com.selvatra.sleep.music.dao.entity.AlarmClock;

public interface AlarmEditView extends ActionCallback {

    void addAlarm(AlarmClock clock);

    AlarmClock getAlarm();

    void updateAlarm(AlarmClock clock);

    void removeAlarm(AlarmClock clock);
}
