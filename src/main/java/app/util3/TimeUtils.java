package app.util3;

import java.util.Calendar;
import java.util.Date;

/**
 * Day keys and the split of a second count into hours, minutes and seconds.
 */
public class TimeUtils {

    /**
     * Midnight at the start of the current day, so two calls on the same day give equal times.
     */
    public static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Whole hours in seconds: 3725 gives 1.
     */
    public static int hours(long seconds) {
        return (int) (seconds / 3600);
    }

    /**
     * Minutes past the hour: 3725 gives 2.
     */
    public static int minutesOfHour(long seconds) {
        return (int) (seconds / 60 % 60);
    }

    /**
     * Seconds past the minute: 3725 gives 5.
     */
    public static int secondsOfMinute(long seconds) {
        return (int) (seconds % 60);
    }

    /** Milliseconds as "m:ss" (or "h:mm:ss" from one hour), as the player's time labels show them. */
    public static String formatMinutesSeconds(int millis) {
        return android.text.format.DateUtils.formatElapsedTime(Math.max(0, millis) / 1000L);
    }
}
