package com.tuyasmart.stencil.utils;

import android.content.Context;

import com.tuya.smart.stat.analysis.EventAnalysis;

/**
 * Records a usage event through the app's statistics.
 */
public class UmengHelper {

    public static void event(Context context, String eventId) {
        EventAnalysis.getInstance().trackEvent(eventId, null);
    }
}
