/*
 * Small string helpers for zero-padding numbers, looking up English short weekday names and
 * removing a file extension.
 */
package app.util3;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

public class FormatUtils {

    /**
     * Any value below 10, negatives included, gets a "0" prefix, so 7 gives "07" and 12 gives
     * "12".
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return "" + value;
    }

    /**
     * The id is matched against the Calendar DAY_OF_WEEK values, so 2 (Calendar.MONDAY) gives
     * "Mon"; an id with no match gives "".
     */
    public static String getDayName(int id) {
        Map<String, Integer> data = Calendar.getInstance().getDisplayNames(
                Calendar.DAY_OF_WEEK,
                Calendar.SHORT,
                Locale.ENGLISH
        );
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, Integer> entry : data.entrySet()) {
                if (entry.getValue() == id) {
                    return entry.getKey();
                }
            }
        }

        return "";
    }

    /**
     * Cuts at the last dot, so "a.b.mp3" gives "a.b" and ".hidden" gives ""; null, empty or
     * dotless names come back unchanged.
     */
    public static String stripExtension (String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int i = filename.lastIndexOf('.');
            if ((i >-1) && (i < (filename.length()))) {
                return filename.substring(0, i);
            }
        }
        return filename;
    }
}
