package com.altemex.server.utils;

import android.util.Log;

/**
 * The server layer's log: android.util.Log under the caller's tag.
 */
public class LogUtil {

    private static final String TAG = "AltemexServer";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs the values joined by spaces under the default tag.
     */
    public static void d(Object... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (Object value : values) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(value);
            }
        }
        Log.d(TAG, builder.toString());
    }
}
