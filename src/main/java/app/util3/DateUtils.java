/*
 * Builds short date and time strings for display, choosing field order from the device language
 * and patterns from the 24-hour setting.
 */
package app.util3;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getTodayDate(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1; both fields are zero-padded, so month 3, day
        // 5 gives 03/05, or 05/03 when the language is pt.
        int month =  calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String todayStr;
        String monthStr = month > 9? "" + month : "0" + month;
        String dayStr = day > 9? "" + day : "0" + day;
        if (getLanguage(context).equalsIgnoreCase("PT")) {
            todayStr = dayStr + "/" + monthStr;
        } else {
            todayStr = monthStr + "/" + dayStr;
        }
        String weekDay = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        return weekDay + " " + todayStr;
    }

    public static String getLanguage(Context context) {
        String lang = null;
        lang = context.getResources().getConfiguration().locale.getLanguage();
        if (lang != null) {
            lang.toLowerCase(Locale.US);
        }
        return removeWhitespace(lang);
    }

    public static String removeWhitespace(String text) {
        return text.replaceAll("\\s","").trim();
    }

    /**
     * 格式化时间
     */
    public static String formatTime(Context context,long timestamp){
        // The absolute gap treats past and future timestamps alike; with the 24-hour clock a
        // 30-hour gap divides to 1, so the month and day are shown too.
        long time = Math.abs(timestamp - System.currentTimeMillis());
        String pattern;
        if (DateFormat.is24HourFormat(context)) {
            if (time / (24 * 60 * 60 * 1000) < 1) { // 小于24小时
                pattern = "HH:mm";
            } else {
                pattern = "MM-dd HH:mm";
            }
        }else{
            // In 12-hour mode the cutoff is 12 hours, and the hh pattern carries no AM/PM marker.
            if (time / (12 * 60 * 60 * 1000) < 1) { // 小于12小时
                pattern = "hh:mm";
            } else {
                pattern = "MM-dd hh:mm";
            }
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return  dateFormat.format(new Date(timestamp));
    }
}
