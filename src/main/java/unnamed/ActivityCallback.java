/*
 * A lifecycle listener registered on the application for one page. Every callback does nothing
 * except the one for destruction. When that page is destroyed, it removes the page from
 * ActivityInjector's kept list and unregisters itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches one injected page and takes it out of ActivityInjector when it is destroyed.
 */
public class ActivityCallback implements Application.ActivityLifecycleCallbacks {
    /**
     * Package-private so that ActivityInjector.inject can set it before it registers this
     * listener.
     */
    Activity activity;

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        // An identity check, so the destruction of any other page passes through untouched.
        if (destroyed == activity) {
            ActivityInjector.remove(destroyed);
            // Unregistering stops further callbacks once the watched page is gone.
            destroyed.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
}
