/*
 * Stand-in for RxCache (io.rx_cache, not served here): called members only. Whether the cached
 * value under the call's key is dropped (and loaded again).
 */
package io.rx_cache;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
