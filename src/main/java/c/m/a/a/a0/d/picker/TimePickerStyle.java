/*
 * Holds how a time picker looks: colours, text size, cyclic scrolling and hour and minute labels.
 */
package c.m.a.a.a0.d.picker;

import c.m.a.a.a0.d.calendar.CalendarHelper;

public class TimePickerStyle {

    /**
     * Colours are ARGB ints with full alpha.
     */
    public int lightColor = 0xFFE60012,
            darkColor = 0xFF999999,
            textColor = 0xFF1D1E21,
            textSize = 12;

    public boolean cyclic = true, labelVisible = true;

    /**
     * Copied from TimePickerStrings as each style is created, so later edits there reach only
     * styles built afterwards.
     */
    public String hourLabel = TimePickerStrings.hourText,
            minuteLabel = TimePickerStrings.minuteText;

    public TimePickerStyle() {
        // start, end and current dates are built but not kept
        new CalendarHelper(0);
        new CalendarHelper(0);
        new CalendarHelper(System.currentTimeMillis());
    }
}
