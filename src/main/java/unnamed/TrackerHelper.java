package unnamed;

import com.tuya.smart.stat.analysis.EventAnalysis;

import java.util.HashMap;

/**
 * Records a named user event in the usage statistics.
 */
public class TrackerHelper {
    public static void trackEvent(String eventId) {
        EventAnalysis.getInstance().trackEvent(eventId, new HashMap<String, String>());
    }
}
