package com.tuyasmart.stencil.utils;

import android.content.Context;

import unnamed.TrackerHelper;

/**
 * Records a named user event.
 */
public class UmengHelper {
    public static void event(Context context, String eventId) {
        TrackerHelper.trackEvent(eventId);
    }
}
