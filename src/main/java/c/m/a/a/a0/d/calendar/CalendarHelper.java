/*
 * Turns a millisecond timestamp into a Calendar in the default time zone and reads its year,
 * month, day, hour and minute fields.
 */
package c.m.a.a.a0.d.calendar;

import java.util.Calendar;

public class CalendarHelper {

    public CalendarHelper(long timeMills) {
        extractFields(timeMills);
    }

    public final void extractFields(long timeMills) {
        // Zero counts as no time, so no Calendar is built for it.
        if (timeMills == 0)
            return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(timeMills);

        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.MINUTE);
    }
}
