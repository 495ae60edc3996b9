/*
 * Reports and clears Glide's on-disk image cache through one eagerly created instance.
 * getCacheSize walks Glide's photo cache folder, sums the file lengths recursively and formats the
 * total in binary units. clearImageDiskCache moves Glide's disk clear off the main thread when it
 * is called there.
 */
package com.velteno.auntservice.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide 磁盘缓存的大小和清理
 */
public class GlideCacheUtil {
    private static final GlideCacheUtil instance = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 缓存大小, 如 "0.0B"、"356.2KB"、"12.3MB"
     */
    public String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(Glide.getPhotoCacheDir(context)));
    }

    /**
     * 清除图片磁盘缓存。Glide 要求在后台线程清理磁盘缓存。
     */
    public void clearImageDiskCache(final Context context) {
        final Context appContext = context.getApplicationContext();
        // From the main thread the clear runs on a new thread and this method returns at once, so
        // files may still exist right after the call.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(() -> Glide.get(appContext).clearDiskCache()).start();
        } else {
            Glide.get(appContext).clearDiskCache();
        }
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 up to GB: 2048 bytes gives "2.0KB" and 1536 bytes "1.5KB"; anything
        // larger stays in GB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.CHINA, "%.1f%s", size, units[unit]);
    }
}
