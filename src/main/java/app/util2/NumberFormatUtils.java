package app.util2;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Text helpers of the plus lists: a highlighted part inside a message, and compact counts.
 */
public class NumberFormatUtils {

    /**
     * The text with its first occurrence of part shown in the given size (px) and colour, spans set
     * with the given Spanned flags. Text without the part comes back plain.
     */
    public static CharSequence highlightText(String text, String part, int textSizePx, int color, int flags) {
        SpannableString spannable = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0) {
            int end = start + part.length();
            spannable.setSpan(new AbsoluteSizeSpan(textSizePx), start, end, flags);
            spannable.setSpan(new ForegroundColorSpan(color), start, end, flags);
        }
        return spannable;
    }

    /** 999 -> "999", 1234 -> "1.2K", 5600000 -> "5.6M", 2100000000 -> "2.1B". */
    public static String formatCompactNumber(Context context, long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        String[] units = {"K", "M", "B"};
        double value = count;
        int unit = -1;
        while (value >= 999.95 && unit < units.length - 1) {
            value /= 1000;
            unit++;
        }
        String number = String.format(Locale.US, "%.1f", value);
        if (number.endsWith(".0")) {
            number = number.substring(0, number.length() - 2);
        }
        return number + units[unit];
    }
}
