package unnamed;

import com.tuya.smart.android.common.utils.L;

/**
 * Records a named user event.
 */
public class TrackerHelper {
    public static void trackEvent(String eventId) {
        L.d("TrackerHelper", "event " + eventId);
    }
}
