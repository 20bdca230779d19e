/*
 * Writes a string into the same "preferences_global" file that PreferencesGlobalUtil uses, so its
 * getString reads these values back.
 */
package com.tuyasmart.stencil.utils;

import android.content.Context;

import unnamed.AppContextProvider;

/**
 * The app's shared preferences.
 */
public class PreferencesUtil {
    private static final String NAME = "preferences_global";

    public static void set(String key, String value) {
        AppContextProvider.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
