/*
 * Process-wide holder of one private SharedPreferences file named by NAME. init builds the
 * instance from the application context, so no Activity is held, and getInstance throws
 * IllegalStateException until init has run. Every read takes a default value, and every put writes
 * one key and calls apply, which updates memory at once and saves to disk in the background.
 */
package com.lorririx.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * The app's key-value settings in one SharedPreferences file. init(Context) runs once, from the
 * application, before any getInstance().
 */
public class SPUtils {

    private static final String NAME = "sp_utils";

    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance; the new one reads the same file.
        instance = new SPUtils(context.getApplicationContext());
    }

    public static SPUtils getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SPUtils.init(Context) was not called");
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    @NonNull
    public String getString(String key, @NonNull String defValue) {
        String value = sp.getString(key, defValue);
        // The null check keeps the @NonNull promise whatever getString returns.
        return value == null ? defValue : value;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, int value) {
        // Reading a key with a different type than it was written with makes SharedPreferences
        // throw ClassCastException.
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
