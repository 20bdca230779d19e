package com.tuyasmart.stencil.utils;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;

/**
 * Records a usage event.
 */
public class UmengHelper {

    public static void event(Context context, String eventId) {
        L.d("UmengHelper", eventId);
    }
}
