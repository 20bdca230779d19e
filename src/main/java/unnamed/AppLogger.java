/*
 * Forwards info and warning messages directly to Android's Log with the given tag.
 */
package unnamed;

import android.util.Log;

public class AppLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
