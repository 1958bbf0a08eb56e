/*
 * Stand-in for RxCache (io.rx_cache, not served here): called members only. A cache key made of a
 * key and a group within it (e.g. a list and its page).
 */
package io.rx_cache;

public class DynamicKeyGroup {
    private final Object dynamicKey;
    private final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }

    public Object getGroup() {
        return group;
    }
}
