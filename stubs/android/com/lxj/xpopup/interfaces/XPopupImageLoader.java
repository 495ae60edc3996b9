// Stand-in for XPopup's XPopupImageLoader: CertInfoActivity loads the certificate image of the image
// viewer through it (Glide). The viewer of this stand-in shows one image and never saves it, so it
// only calls loadImage.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    File getImageFile(Context context, Object uri);
}
