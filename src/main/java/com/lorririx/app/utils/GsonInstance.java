/*
 * One Gson with default settings, built once and shared by every caller.
 */
package com.lorririx.app.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonInstance {
    private static final Gson GSON = new GsonBuilder().create();

    public static Gson get() {
        return GSON;
    }
}
