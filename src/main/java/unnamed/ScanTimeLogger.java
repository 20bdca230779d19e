package unnamed;

import android.content.Context;

/**
 * When the device scan started, and whether it has run longer than the set-up time-out (100 s).
 */
public class ScanTimeLogger {
    private static final long SCAN_TIMEOUT = 100 * 1000L;
    private static long startTime;

    public static void logStartTime(long time) {
        startTime = time;
    }

    public static boolean isScanTimeout(Context context) {
        return startTime > 0 && System.currentTimeMillis() - startTime > SCAN_TIMEOUT;
    }
}
