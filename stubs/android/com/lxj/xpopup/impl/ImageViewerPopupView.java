// Stand-in for XPopup's ImageViewerPopupView (XPopup.Builder.asImageViewer), with which
// CertInfoActivity shows the certificate large: one image over black, first the source view's
// picture, then what the XPopupImageLoader loads from the url. A tap closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    private final ImageView srcView;
    private final Object url;
    private final XPopupImageLoader loader;

    public ImageViewerPopupView(Context context, ImageView srcView, Object url, XPopupImageLoader loader) {
        super(context);
        this.srcView = srcView;
        this.url = url;
        this.loader = loader;
    }

    @Override
    protected int getPopupLayoutId() {
        return 0;
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(getContext());
        image.setImageDrawable(srcView.getDrawable());
        loader.loadImage(0, url, image);
        image.setOnClickListener(v -> dismiss());
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
