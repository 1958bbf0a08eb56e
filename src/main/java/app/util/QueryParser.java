/*
 * Turns a "k=v&k=v" query into a map without URL-decoding. Pieces that do not split into exactly
 * two parts are skipped; for example, "a=1&b&c=2=3&d=" gives only {a=1}, because "d=" splits to
 * just ["d"]. A later duplicate key replaces an earlier one, and empty input returns an immutable
 * empty map.
 */
package app.util;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QueryParser {
    // from uri Query to Map
    //key1=value1&key2=value2&key3=value3...
    public static Map<String, String> parseQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyMap();
        }
        try {
            String[] arr = query.split("&");
            Map<String, String> returnMap = new HashMap<>();
            for (int i = 0; i < arr.length; i++) {
                String str = arr[i];
                if (TextUtils.isEmpty(str)) {
                    continue;
                }
                String[] three = str.split("=");
                if(three == null || three.length != 2) {
                    continue;
                }
                String key = three[0];
                returnMap.put(key, three[1]);
            }
            return returnMap;
        } catch (Exception e) {
            return Collections.emptyMap();
        }

    }
}
