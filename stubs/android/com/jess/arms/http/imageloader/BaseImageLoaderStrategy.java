// Stand-in for MVPArms' BaseImageLoaderStrategy (com.jess.arms), written from this app's callers.
package com.jess.arms.http.imageloader;

import android.content.Context;

/**
 * How images are loaded; {@link ImageLoader} hands every request to it.
 */
public interface BaseImageLoaderStrategy<T> {
    void loadImage(Context context, T config);
}
