package app.video.stream;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Simple utility methods for working with basic delimited strings.
 *
 */
public final class DelimitedStrings {

    /**
     * Turns a collects of strings that are semicolon-delimited into one semicolon-delimited string via a union of all strings.  The
     * end result does not contain duplicates.
     *
     * @param strings a list of strings (e.g. [1;2;3], [4;5;6], [6;7;8])
     * @return a joined string as a union of all strings (e.g. 1; 2; 3; 4; 5; 6; 7; 8 in some order)
     */
    public static String joinSets(Collection<String> strings) {
        Set<String> set = new HashSet<>();

        for (String str : strings) {
            set.addAll(splitToSet(str));
        }

        // Joining with "; " matches the split pattern, so the result can go back into splitToSet.
        // Item order follows the HashSet and is not fixed.
        return TextUtils.join("; ", set).trim();
    }

    /*
     * Splits a semicolon-delimited string to a set.
     *
     * @param str a string, such as "123;459;"   (notice the last semicolon which is valid)
     * @return a Set containing "123" and "459"
     */
    public static Set<String> splitToSet(String str) {
        // The pattern also eats spaces after each semicolon, so "1; 2" and "1;2" give the same
        // items. String.split drops trailing empty strings, so a final semicolon adds nothing.
        return new HashSet<String>(Arrays.<String>asList(str.split("; *")));
    }

}
