/*
 * Squeezes a bitmap into JPEG bytes under a size limit, first by lowering quality and then by
 * shrinking the pixel size.
 */
package com.velteno.auntservice.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 把图片压缩成不超过 maxKb 的 JPEG 字节 (如微信缩略图限 32KB / 128KB):
     * 先逐步降低质量, 仍然太大就缩小尺寸再压。
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        long maxBytes = maxKb * 1024L;
        Bitmap current = bitmap;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (true) {
            int quality = 100;
            output.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, output);
            // Quality steps 100, 90 and so on down to 10; if the data is still over maxBytes at
            // 10, the loop ends with the quality-10 bytes left in output.
            while (output.size() > maxBytes && quality > 10) {
                quality -= 10;
                output.reset();
                current.compress(Bitmap.CompressFormat.JPEG, quality, output);
            }
            // Stops when the data fits or a side reaches 1 pixel; in the second case the returned
            // bytes can still be larger than maxKb.
            if (output.size() <= maxBytes || current.getWidth() <= 1 || current.getHeight() <= 1) {
                break;
            }
            // Still too large at the lowest quality: shrink each side to 80% and try again.
            Bitmap scaled = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() * 4 / 5),
                    Math.max(1, current.getHeight() * 4 / 5), true);
            // Only the scaled copies made here are recycled; the caller's bitmap is left as it
            // was.
            if (current != bitmap) {
                current.recycle();
            }
            current = scaled;
        }
        if (current != bitmap) {
            current.recycle();
        }
        return output.toByteArray();
    }
}
