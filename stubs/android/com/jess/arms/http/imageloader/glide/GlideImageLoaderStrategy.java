// Stand-in for MVPArms' GlideImageLoaderStrategy (com.jess.arms), written from this app's callers.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/**
 * Loads an {@link ImageConfigImpl} with Glide.
 */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<ImageConfigImpl> {

    @Override
    public void loadImage(Context context, ImageConfigImpl config) {
        // The context, config and view are not checked for null here, unlike MVPArms, which
        // rejects each with a message.
        RequestBuilder<Drawable> request = Glide.with(context).load(config.url);
        if (config.placeholder != 0) {
            request = request.placeholder(config.placeholder);
        }
        if (config.isCenterCrop) {
            request = request.centerCrop();
        }
        request.into(config.imageView);
    }
}
