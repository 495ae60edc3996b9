/*
 * Turns server date strings into milliseconds or display text, and turns second counts into minute
 * text. Both date methods go through the private parse, which reads a leading yyyy-MM-dd and gives
 * null for empty or unreadable input. formartStrDate maps that null to 0, while formartStr maps it
 * to the input itself, or to an empty string for null. daysBetween compares calendar days in the
 * device's default time zone by way of startOfDay.
 */
package com.velteno.auntservice.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与时长
 */
public class DateUtil {
    private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    // 服务器日期如 "2099-12-31" 或 "2099-12-31 23:59:59", 只取日期部分
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 服务器日期转毫秒数; 为空或无法解析时返回 0。
     */
    public static long formartStrDate(String date) {
        Date parsed = parse(date);
        return parsed == null ? 0 : parsed.getTime();
    }

    /**
     * 服务器日期转显示用的 "yyyy-MM-dd"; 无法解析时原样返回。
     */
    public static String formartStr(String date) {
        Date parsed = parse(date);
        if (parsed == null) {
            return date == null ? "" : date;
        }
        return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).format(parsed);
    }

    /**
     * 两个时间之间相差的自然天数, end 早于 start 时为负数。
     */
    public static int daysBetween(long startMillis, long endMillis) {
        // Both ends are moved to the start of their own day before subtracting, so clock times
        // don't count: 23:00 on one day to 01:00 on the next gives 1, while 01:00 to 23:00 on the
        // same day gives 0.
        return (int) ((startOfDay(endMillis) - startOfDay(startMillis)) / ONE_DAY_MILLIS);
    }

    /**
     * 秒数转 "M分S秒", 如 750 -> "12分30秒"。
     */
    public static String getTimeString(long seconds) {
        return String.format(Locale.CHINA, "%d分%d秒", seconds / 60, seconds % 60);
    }

    /**
     * 秒数转整分钟数, 如 1800 -> "30" (不足一分钟的部分舍去)。
     */
    public static String getTimeStringOnlyMinute(long seconds) {
        return String.valueOf(seconds / 60);
    }

    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            // DateFormat.parse(String) stops once the pattern is matched, so a trailing time such
            // as " 23:59:59" is ignored rather than failing the parse.
            return new SimpleDateFormat(DATE_PATTERN, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Rounds so a daylight-saving shift of an hour does not lose a day.
        return calendar.getTimeInMillis() + ONE_DAY_MILLIS / 2;
    }
}
