/*
 * Receives alarm clocks to display; TypedMarker ties it to AlarmEditView.
 */
package c.m.a.a.alarm.view;

import app.ui.base.TypedMarker;

import com.selvatra.sleep.music.dao.entity.AlarmClock;

import java.util.List;

public interface AlarmListView extends TypedMarker<AlarmEditView> {

    void showAlarmList(List<AlarmClock> list);

}
