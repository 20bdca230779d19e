package unnamed;

import com.tuya.smart.android.common.utils.L;

/**
 * Notes when a scan started, for timing the way from scan to set-up.
 */
public class ScanTimeLogger {
    private static final String TAG = "ScanTimeLogger";
    private static long startTime;

    public static void logStartTime(long time) {
        startTime = time;
        L.d(TAG, "scan start " + startTime);
    }
}
