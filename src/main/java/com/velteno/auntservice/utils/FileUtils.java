/*
 * Writes a bitmap as a full-quality JPEG into the shared DCIM folder and tells the user by Toast
 * whether it worked. On Android 10 and later the image goes into a MediaStore entry, and on older
 * versions it is written as a plain file in the public DCIM directory. In that older path a
 * media-scan broadcast makes the file visible to gallery apps. I/O and permission exceptions are
 * logged through LogPrintUtils and end in the failure Toast.
 */
package com.velteno.auntservice.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 文件
 */
public class FileUtils {

    /**
     * 把图片保存到系统相册 (DCIM), 文件名为 name_时间.jpg, 结果用 Toast 提示。
     */
    public static void saveImageToDCIM(Context context, String name, Bitmap bitmap) {
        // The millisecond suffix keeps repeated saves of the same name from overwriting each
        // other.
        String fileName = name + "_" + System.currentTimeMillis() + ".jpg";
        boolean saved = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                // A null Uri means MediaStore refused the entry; saved then stays false and the
                // failure Toast is shown.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        // saved stays false when the stream can't be opened or compress reports
                        // failure, so the Toast reflects the actual write.
                        saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                }
            } else {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                // mkdirs runs only when the folder is missing; if it can't be created, nothing is
                // written and the failure Toast follows.
                if (dir.exists() || dir.mkdirs()) {
                    File file = new File(dir, fileName);
                    try (OutputStream out = new FileOutputStream(file)) {
                        saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    // 通知相册刷新
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                }
            }
        } catch (IOException | SecurityException e) {
            LogPrintUtils.w("saveImageToDCIM: " + e);
        }
        ToastUtils.showToast(context, saved ? "图片已保存到相册" : "图片保存失败");
    }
}
