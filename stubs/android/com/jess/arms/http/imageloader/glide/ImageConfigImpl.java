// Stand-in for MVPArms' glide ImageConfigImpl (com.jess.arms), written from this app's callers.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * One image request: where from, into which view, with which placeholder and scaling.
 */
public class ImageConfigImpl {
    final String url;
    final ImageView imageView;
    final int placeholder;
    final boolean isCenterCrop;

    private ImageConfigImpl(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
        isCenterCrop = builder.isCenterCrop;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private boolean isCenterCrop;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        /** Drawable shown while loading; 0 for none. */
        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder isCenterCrop(boolean isCenterCrop) {
            this.isCenterCrop = isCenterCrop;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
