package unnamed;

import android.content.Context;

import com.tuya.smart.stat.UploadCore;
import com.tuya.smart.stat.analysis.EventAnalysis;

import java.util.Map;

/**
 * The statistics session: holds the app context that the statistics preferences use, reports
 * session events and uploads the logs when the app leaves the foreground.
 */
public class SessionTracker {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }

    /** Logs the event; when immediately, the logs are uploaded at once. */
    public static void reportEvent(String eventId, Map<String, String> attributes, boolean immediately) {
        EventAnalysis.getInstance().trackEvent(eventId, attributes);
        if (immediately) {
            UploadCore.getInstance().scheduleUpload(true, 0);
        }
    }

    public static void endSession() {
        UploadCore.getInstance().scheduleDefaultUpload();
    }
}
