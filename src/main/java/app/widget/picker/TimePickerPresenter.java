package app.widget.picker;

import android.view.View;
import android.widget.TimePicker;

/**
 * Drives the alarm edit screen's time picker (a 24-hour TimePicker): setTime shows a time, and
 * every change the user makes is reported to the listener.
 */
public class TimePickerPresenter implements TimePicker.OnTimeChangedListener {

    public interface TimePickerListener {
        void onTimeSet(int hourOfDay, int minute);
    }

    public TimePicker timePicker;
    public TimePickerListener listener;

    public TimePickerPresenter(View pickerView) {
        timePicker = (TimePicker) pickerView;
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
    }

    @SuppressWarnings("deprecation")
    public void setTime(int hourOfDay, int minute) {
        timePicker.setCurrentHour(hourOfDay);
        timePicker.setCurrentMinute(minute);
    }

    public void setListener(TimePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        if (listener != null) {
            listener.onTimeSet(hourOfDay, minute);
        }
    }
}
