/*
 * Static hooks named after activity lifecycle stages, plus a page-view reporter. Only
 * reportDuration does any work: it sends the duration as a string extension through EventAnalysis
 * under the given activity name.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.stat.analysis.EventAnalysis;

import java.util.HashMap;
import java.util.Map;

public class ActivityTracker {

    /**
     * Has an empty body, so calling this or any of the other stage hooks below has no effect.
     */
    public static void onCreate(Activity activity) {

    }

    public static void onStart(Activity activity) {

    }

    public static void onResume(Activity activity) {

    }

    public static void onPause(Activity activity) {

    }

    public static void onStop(Activity activity) {

    }

    public static void onSaveState(Activity activity) {

    }

    public static void onDestroy(Activity activity) {

    }

    public static void reportDuration(Long duration, String activityName){
        Map<String, String> extensions = new HashMap<>();
        // The duration is stored as text, so a null Long becomes the string "null" rather than
        // throwing.
        extensions.put("duration", String.valueOf(duration));
        EventAnalysis.getInstance().trackPageView(activityName, extensions);
    }

}
