// Stand-in for the device-cloud SDK's common helpers: dip to pixel conversion, the default time zone's id.
package com.tuya.smart.android.common.utils;

import android.content.Context;

import java.util.TimeZone;

public class TyCommonUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
