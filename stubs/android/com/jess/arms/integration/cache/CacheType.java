// Stand-in for MVPArms' CacheType (com.jess.arms), written from this app's callers.
package com.jess.arms.integration.cache;

/**
 * What a cache is for, and how many entries it keeps.
 */
public enum CacheType {
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80),
    EXTRAS(500);

    public final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
