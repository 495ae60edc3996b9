/*
 * Converts dp to pixels through ArmsUtils and reads the full physical screen height.
 */
package com.velteno.auntservice.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jess.arms.utils.ArmsUtils;

/**
 * 屏幕尺寸与单位换算
 */
public class DisplayUtil {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        return ArmsUtils.dip2px(context, dpValue);
    }

    /**
     * 屏幕真实高度 (px), 包含状态栏和导航栏
     */
    public static int getScreenRealH(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics, unlike getMetrics, counts the status and navigation bars, so the result
        // can exceed the area the app can draw in.
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
