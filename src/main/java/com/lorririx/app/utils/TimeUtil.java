package com.lorririx.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts of the app, in the device's time zone. SimpleDateFormat is not thread-safe, so each
 * call makes its own.
 */
public class TimeUtil {

    /**
     * The stamp that names recordings and exported files, e.g. "20250228_100423".
     */
    public static String getTime2(long millis) {
        return format("yyyyMMdd_HHmmss", millis);
    }

    /**
     * A date, e.g. "2025-02-28".
     */
    public static String getTime3(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /**
     * A duration given in whole seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     * Hours go past 24 rather than wrapping.
     */
    public static String getTime4(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s);
    }

    /**
     * The time of day, e.g. "10:04".
     */
    public static String getTime5(long millis) {
        return format("HH:mm", millis);
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(millis));
    }
}
