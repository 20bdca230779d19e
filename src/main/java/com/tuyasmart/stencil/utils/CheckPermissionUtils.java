package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permissions: asks for them and reads the answers.
 */
public class CheckPermissionUtils {
    private final Activity activity;

    public CheckPermissionUtils(Activity activity) {
        this.activity = activity;
    }

    /** True when already granted; otherwise asks for it (the answer comes to onRequestPermissionsResult). */
    public static boolean requestPermission(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    /** True when granted already; otherwise the fragment asks and false is returned. */
    public boolean checkSinglePermissionWhitFragment(Fragment fragment, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    /** True when every asked permission was granted. */
    public boolean onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
