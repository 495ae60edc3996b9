// Stand-in for RxCache's RxCache (io.rx_cache2), written from this app's callers: only its Builder option.
package io.rx_cache2.internal;

/**
 * The cache whose builder GlobalConfigModule's rxCacheConfiguration receives.
 */
public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        /** Whether expired data is returned when the loader cannot provide fresh data. */
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
