/*
 * Static helpers over Android system services and resources: network state, the status bar height,
 * the soft keyboard, this package's version, and dp-to-pixel conversion. Each call works only on
 * the Context or Activity passed in and keeps no state between calls. The two version getters
 * share getPackageInfo and fall back to "" and 0 when the lookup fails.
 */
package com.lorririx.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class AppUtil {

    /**
     * True when the device has an active, connected network.
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context gives false rather than throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo returns null when no network is active, and that counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The status bar height in pixels, 0 if the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks the platform dimension up by name; an id of 0 means it was not found, which gives
        // the 0 result.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Hides the soft keyboard from the activity's focused view.
     */
    public static void closeKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view's window token still names the window, so the
            // keyboard can still be hidden.
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Uses the int versionCode field; 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dip2Px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * scale + 0.5f);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 request basic info only. A missing package maps to null, which both callers
            // turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
