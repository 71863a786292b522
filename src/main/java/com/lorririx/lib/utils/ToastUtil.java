/*
 * Static toast helpers. Both showShort forms return without a message when the context is null,
 * the text form also when the text is empty, and each sends its text to show, which uses the
 * application context.
 */
package com.lorririx.lib.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

    /**
     * A short toast; empty text shows nothing.
     */
    public static void showShort(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * A short toast of a string resource.
     */
    public static void showShort(Context context, int resId) {
        if (context == null) {
            return;
        }
        // The resource id must exist, or getString throws before any toast is made.
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        // Uses the application context, so the toast keeps no reference to the caller's Activity.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}
