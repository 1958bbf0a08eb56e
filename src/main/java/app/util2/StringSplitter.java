package app.util2;

import android.text.TextUtils;

/**
 * Splits a video title of the form "Artist - Title" and picks one part.
 */
public class StringSplitter {

    public static final String SEPARATOR = "-";

    /** The trimmed part at index, or "" when the title is empty or has fewer parts. */
    public static String splitAndPick(String text, int index) {
        if (TextUtils.isEmpty(text) || !text.contains(SEPARATOR)) {
            return "";
        }
        String spaced = " " + SEPARATOR + " ";
        String[] parts = text.contains(spaced) ? text.split(spaced) : text.split(SEPARATOR);
        if (index < 0 || index >= parts.length) {
            return "";
        }
        return parts[index].trim();
    }
}
