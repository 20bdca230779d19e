// Stand-in for the device-cloud SDK's clock: the current time in milliseconds.
package com.tuya.smart.android.network.util;

public class TimeStampManager {
    private static final TimeStampManager INSTANCE = new TimeStampManager();

    public static TimeStampManager instance() {
        return INSTANCE;
    }

    public long getCurrentTimeStamp() {
        return System.currentTimeMillis();
    }
}
