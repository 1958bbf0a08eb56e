package app.video.stream;

import android.util.LruCache;

import app.video.service.ServiceHelper;

import org.schabi.newpipe.extractor.Info;
import org.schabi.newpipe.extractor.InfoItem;

/**
 * A simple cache for NewPipe's StreamInfo objects.
 *
 */
public final class StreamInfoCache {

    /** Used to access the cache's content. */
    public static final LruCache<String, CacheEntry> cache =
            new LruCache<>(60);

    /**
     * The cache is static, so every instance shares the same 60-entry store.
     */
    public static final StreamInfoCache instance = new StreamInfoCache();

    /** Singleton's access point */
    public static StreamInfoCache getInstance() {
        return instance;
    }

    /**
     * Retrieves a StreamInfo object from the cache, if it has not expired.
     *
     * @param service   the service
     * @param url       the Url for the content
     * @param type      the content's type
     * @return StreamInfo (NewPipe) object, if it has not expired and exists in the cache.  Returns null otherwise.
     */
    public Info get(int service, String url, InfoItem.InfoType type) {
        // getCached takes no lock of its own. Callers must hold the cache monitor, as here, so the
        // stale check and the removal happen together.
        synchronized (cache) {
            return getCached(keyFor(service, url, type));
        }
    }

    /**
     * Gets a StreamInfo object given its cache key; if the object exists and has not expired, it is returned.
     *
     * @param key   a combination of the service id, URL, and info type.
     *
     * @return a StreamInfo that has not expired, or null otherwise.
     */
    public static Info getCached(String key) {
        CacheEntry entry = cache.get(key);

        if (entry == null) {
            return null;
        } else if (entry.isStale()) {
            // Expired entries are removed only when looked up. Until then each one still counts
            // toward the 60-entry limit.
            cache.remove(key);
            return null;
        }
        else {
            return entry.info;
        }
    }

    /**
     * Caches a StreamInfo object.
     * @param service   the service id.
     * @param url       the unique Url.
     * @param info      the info object to be cached.
     * @param infoType  the content type.
     */
    public void put(int service, String url, Info info, InfoItem.InfoType infoType) {
        // The TTL comes from the info's own service id, not from the service argument used in the
        // key.
        long ttl = ServiceHelper.getCacheExpirationMillis(info.getServiceId());
        synchronized (cache) {
            CacheEntry entry = new CacheEntry(info, ttl);
            cache.put(keyFor(service, url, infoType), entry);
        }
    }

    /** Empties the cache. */
    public void clear() {
        synchronized (cache) {
            cache.evictAll();
        }
    }

    public static String keyFor(int service, String url, InfoItem.InfoType infoType) {
        return service + url + infoType.toString();
    }

    /**
     * Encapsulates an Info object to make it expirable.
     */
    public static final class CacheEntry {

        public final long expiresAt;
        public final Info info;

        /**
         * Constructs an instance of CacheEntry.
         *
         * @param info  object to be cached
         * @param ttl   time to live, in milliseconds
         */
        public CacheEntry(Info info, long ttl) {
            // Expiry is fixed from the wall clock at creation. A ttl of 60000 set at time T
            // expires after T + 60000.
            this.expiresAt = System.currentTimeMillis() + ttl;
            this.info = info;
        }

        /** @return true if the object has expired, false otherwise. */
        public final boolean isStale() {
            // Strict comparison: the entry is still valid at exactly expiresAt.
            return System.currentTimeMillis() > this.expiresAt;
        }
    }

}
