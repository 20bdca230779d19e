/*
 * Starts the system permission request from the given Activity under REQUEST_CODE, which its
 * result callback can match.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for the permissions crash reporting needs; with none given, storage access.
 */
public class CrashReportPermissionHelper {
    public static final int REQUEST_CODE = 1;
    private final Context context;

    public CrashReportPermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Only a null array gets the storage default; calling with no arguments passes an empty array.
     */
    public void request(String... permissions) {
        if (permissions == null) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        ActivityCompat.requestPermissions((Activity) context, permissions, REQUEST_CODE);
    }
}
