// Stand-in for MVPArms' Cache (com.jess.arms), written from this app's callers.
package com.jess.arms.integration.cache;

/**
 * A bounded key-value store; {@link Factory} makes one sized for a {@link CacheType}.
 */
public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);

    interface Factory {
        Cache build(CacheType type);
    }
}
