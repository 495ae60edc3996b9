// Stand-in for MVPArms' LruCache (com.jess.arms), written from this app's callers.
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize entries, dropping the least recently used one first.
 */
public class LruCache<K, V> extends LinkedHashMap<K, V> implements Cache<K, V> {
    private final int mMaxSize;

    public LruCache(int maxSize) {
        super(16, 0.75f, true);
        mMaxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > mMaxSize;
    }
}
