// Stand-in for AndroidVideoCache (com.danikula:videocache, not served here): the listener the
// caching proxy calls while it stores a stream. Written from the app's callers.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    /**
     * Called as the cache file of url grows, with the share already stored (100 once complete).
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
