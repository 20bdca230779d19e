/*
 * Reads and writes booleans and strings in the app's private "preferences_global" file, which it
 * opens again on every call. Writes use apply, so they are saved in the background.
 */
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppContextProvider;

/**
 * App-wide settings kept in shared preferences.
 */
public class PreferencesGlobalUtil {
    private static final String NAME = "preferences_global";

    private static SharedPreferences preferences() {
        // AppContextProvider.init must already have run, because the file is opened through its
        // application context.
        return AppContextProvider.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key gives null here, and getBoolean gives false.
        return preferences().getString(key, null);
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }
}
