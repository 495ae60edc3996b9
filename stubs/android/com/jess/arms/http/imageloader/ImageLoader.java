// Stand-in for MVPArms' ImageLoader (com.jess.arms), written from this app's callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * Loads images through the strategy set by GlobalConfigModule.Builder#imageLoaderStrategy.
 */
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }
}
