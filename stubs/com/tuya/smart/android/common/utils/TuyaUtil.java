// Stand-in for the device-cloud SDK's helper: the language of the app's current locale.
package com.tuya.smart.android.common.utils;

import android.content.Context;

public class TuyaUtil {
    public static String getLang(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
