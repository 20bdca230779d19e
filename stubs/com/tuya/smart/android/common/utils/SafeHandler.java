// Stand-in for the device-cloud SDK's main-thread handler that presenters and models share.
package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;

public class SafeHandler extends Handler {
    private static boolean debugMode;

    public SafeHandler(Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
