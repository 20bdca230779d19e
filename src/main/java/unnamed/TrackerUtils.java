package unnamed;

import com.tuya.smart.android.common.utils.L;

/**
 * Records a user action.
 */
public class TrackerUtils {
    public static void trackEvent(String eventId) {
        L.i("TrackerUtils", eventId);
    }
}
