// Stand-in for the device-cloud SDK's network entry: keeps the app context, app id and ttid it is initialised with.
package com.tuya.smart.android.network;

import android.content.Context;

public class TuyaSmartNetWork {
    public static Context mAppContext;
    public static String mAppId;
    private static String ttid;

    public static void init(Context context, String appId, String appTtid) {
        mAppContext = context.getApplicationContext();
        mAppId = appId;
        ttid = appTtid;
    }

    public static Context getAppContext() {
        return mAppContext;
    }

    public static String getTtid() {
        return ttid;
    }
}
