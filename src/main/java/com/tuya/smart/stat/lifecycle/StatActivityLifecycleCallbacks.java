/*
 * Keeps a static map of started activities, keyed by hash code, that holds each one's start time
 * and simple class name. When a start leaves exactly one entry and it is not the first such start,
 * a session event is reported. When the last entry is removed, the session ends. On stop, the time
 * since that activity's start is reported, and the other callbacks are forwarded to
 * ActivityTracker.
 */
package com.tuya.smart.stat.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import com.tuya.smart.android.network.util.TimeStampManager;

import java.util.HashMap;

import unnamed.ActivityTracker;
import unnamed.SessionTracker;
import unnamed.StatLogger;

public class StatActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "StatActivityLifecycleCa";
    /**
     * Starting the same activity again overwrites its entry with a new start time.
     */
    public static HashMap<Integer, Pair<Long, String>> sAliveActivityMap = new HashMap<>();
    /**
     * Counts how many times the map has reached one entry. Zero means the app's very first start.
     */
    public static int count = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTracker.onCreate(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        addAliveActivity(activity);
        // Example: the first launch finds count 0, so no report is made and count becomes 1.
        // Returning from the background finds count 1, so the event is reported and count becomes
        // 2.
        if (sAliveActivityMap.size() == 1) {
            if (count!=0){
                SessionTracker.reportEvent("46v1bEhfVLjrv155l08bD", null,false);
            }
            count++;
        }
        ActivityTracker.onStart(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityTracker.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        removeAliveActivity(activity);
        // An empty map means no activity remains started.
        if (sAliveActivityMap.size() == 0) {
            SessionTracker.endSession();
        }
        ActivityTracker.onStop(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityTracker.onSaveState(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityTracker.onDestroy(activity);
    }

    private static void addAliveActivity(Object activityOrFragment) {
        if (activityOrFragment != null) {
            sAliveActivityMap.put(activityOrFragment.hashCode(), new Pair<Long, String>(TimeStampManager.instance().getCurrentTimeStamp(), activityOrFragment.getClass().getSimpleName()));
        }
    }

    private static void removeAliveActivity(Object activityOrFragment) {
        if (activityOrFragment != null) {
            Pair<Long, String> startEntry = sAliveActivityMap.remove(activityOrFragment.hashCode());
            if (startEntry != null) {
                long currentTimeStamp = TimeStampManager.instance().getCurrentTimeStamp();
                // Example: a start time of 1000 and a stop time of 4000 report 3000 for that class
                // name.
                Long alive = currentTimeStamp - startEntry.first;
                StatLogger.logDebug(TAG, startEntry.second + "退出, 打点 - currentTimeStamp = " + currentTimeStamp + " startTime=" + startEntry.first);
                ActivityTracker.reportDuration(alive, startEntry.second);
            }
        }
    }
}
