package com.velteno.auntservice.utils;

/**
 * 防止快速重复点击
 */
public class ClickUtil {
    // 两次点击间隔小于这个时间 (毫秒) 算快速点击
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    /**
     * Every call records its time; it returns true when the previous call was less than
     * MIN_CLICK_DELAY_TIME ago. The very first call is never fast.
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean fast = lastClickTime != 0 && curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        lastClickTime = curClickTime;
        return fast;
    }
}
