// Stand-in for the device-cloud SDK's phone helper: the device id is the system's ANDROID_ID.
package com.tuya.smart.android.common.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneUtil {
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
