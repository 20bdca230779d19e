// Stand-in for the device-cloud SDK's common helper: the default time zone's id.
package com.tuya.smart.android.common.utils;

import java.util.TimeZone;

public class TyCommonUtil {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }
}
