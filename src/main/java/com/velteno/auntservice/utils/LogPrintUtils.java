/*
 * Sends messages to Logcat under one shared tag; w writes in every build, i only in builds whose
 * LOG_DEBUG flag is true.
 */
package com.velteno.auntservice.utils;

import android.util.Log;

import com.velteno.auntservice.BuildConfig;

/**
 * 日志输出: 警告总是打印, 普通信息只在日志开关 (BuildConfig.LOG_DEBUG) 打开时打印。
 */
public class LogPrintUtils {
    private static final String TAG = "AuntService";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void i(String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.i(TAG, msg);
        }
    }
}
