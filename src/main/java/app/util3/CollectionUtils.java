/*
 * Treats null and empty collections alike as empty.
 */
package app.util3;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
