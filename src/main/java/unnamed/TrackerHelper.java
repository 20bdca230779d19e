package unnamed;

import com.tuya.smart.stat.analysis.EventAnalysis;

/**
 * Records a named user event in the usage statistics.
 */
public class TrackerHelper {
    public static void trackEvent(String eventId) {
        EventAnalysis.getInstance().trackEvent(eventId, null);
    }
}
