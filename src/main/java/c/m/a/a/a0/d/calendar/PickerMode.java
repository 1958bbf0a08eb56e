/*
 * Lists the combinations of date and time fields a picker can show.
 */
package c.m.a.a.a0.d.calendar;

public enum PickerMode {

    ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, YEAR
}
