/*
 * Thin wrappers over the Activity start and finish calls. gotoActivity builds an explicit intent
 * for the class and passes it to startActivity. Each start method closes the calling page
 * afterwards only when finish is true.
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts and leaves pages. animType names the page transition; finish closes the current page.
 */
public class ActivityUtils {

    public static void gotoActivity(Activity activity, Class<? extends Activity> clazz, int animType, boolean finish) {
        startActivity(activity, new Intent(activity, clazz), animType, finish);
    }

    public static void startActivity(Activity activity, Intent intent, int animType, boolean finish) {
        activity.startActivity(intent);
        // Finishing comes after the start call, so the new page has already been requested when
        // this one closes.
        if (finish) {
            activity.finish();
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animType, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    public static void back(Activity activity, int animType) {
        activity.finish();
    }
}
