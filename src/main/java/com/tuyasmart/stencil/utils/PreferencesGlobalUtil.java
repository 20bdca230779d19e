package com.tuyasmart.stencil.utils;

import android.content.Context;

import unnamed.AppContextProvider;

/**
 * App-wide settings kept in shared preferences.
 */
public class PreferencesGlobalUtil {
    private static final String NAME = "preferences_global";

    public static void set(String key, boolean value) {
        AppContextProvider.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(key, value).apply();
    }
}
