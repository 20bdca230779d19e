/*
 * Debug-gated logging that adds a "TuyaStat-" prefix to every tag. The flag is read from
 * StatPreferences once, when the class initializes, and setDebug keeps both copies in step.
 */
package unnamed;

import android.util.Log;

public class StatLogger {

    /**
     * Reading preferences at class load needs SessionTracker to supply a context, so the first use
     * of this class must come after that context exists.
     */
    private static boolean debugEnabled = StatPreferences.getBoolean(StatPreferences.isDebugKey, false);

    /**
     *  设置是否开始调试，为true 开始，为false 关闭，默认关闭
     * @param isDebug 是否开始调试模式
     */
    public static void setDebug(boolean isDebug) {
        // Persisted before the field is updated, so the next class load reads the same value.
        StatPreferences.putBoolean(StatPreferences.isDebugKey, isDebug);
        debugEnabled = isDebug;
    }


    /**
     * 是否在调试模式下
     * @return
     */
    public static boolean isDebug() {
        return debugEnabled;
    }

    public static void logDebug(String tag, String val) {
        if (debugEnabled) {
            Log.d("TuyaStat-" + tag, val);
        }
    }
    public static void logError(String tag, String val) {
        if (debugEnabled) {
            Log.e("TuyaStat-" + tag, val);
        }
    }








}
