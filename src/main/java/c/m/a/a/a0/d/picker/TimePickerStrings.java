/*
 * Shared default labels for a time picker, plus a fixed picker mode of ALL.
 */
package c.m.a.a.a0.d.picker;

import c.m.a.a.a0.d.calendar.PickerMode;

public class TimePickerStrings {

    public static final PickerMode mode = PickerMode.ALL;

    /**
     * Static and non-final, so any code can reassign these Chinese defaults.
     */
    public static String cancelText = "取消",
            confirmText = "确定",
            title = "TimePicker",
            yearText = "年",
            monthText = "月",
            dayText = "日",
            hourText = "时",
            minuteText = "分";

}
