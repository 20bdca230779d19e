/*
 * Tracks every created activity through lifecycle callbacks registered in init, adding it on
 * create and removing it on destroy, so the finish helpers can close many at once. Both helpers
 * only call finish; each activity leaves the list later through its destroy callback.
 */
package com.tuyasmart.stencil.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities (init from the Application) to close them together.
 */
public class Constant {
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        // Clearing makes a new init start from an empty list.
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Closes every activity but those of the given local class name. */
    public static void finishOtherActivity(String localClassName) {
        // Loops over a copy, since the destroy callbacks remove activities from the shared list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares getLocalClassName, the class name relative to the app package, using
            // equals; every instance of that class stays open.
            if (!activity.getLocalClassName().equals(localClassName)) {
                activity.finish();
            }
        }
    }

    public static void exitApplication() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
