/*
 * Null-safe emptiness test: true for null or for a collection with no elements.
 */
package app.util2;

import java.util.Collection;

public class CollectionUtil {

    public static boolean isNullOrEmpty(Collection c) {
        return (c == null || c.isEmpty());
    }
}
