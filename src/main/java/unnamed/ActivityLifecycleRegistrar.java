/*
 * Registers a StatActivityLifecycleCallbacks instance on the application, so it receives the
 * lifecycle callbacks of every activity.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.stat.lifecycle.StatActivityLifecycleCallbacks;

public class ActivityLifecycleRegistrar {
    public static void register(Application app) {
        app.registerActivityLifecycleCallbacks(new StatActivityLifecycleCallbacks());
    }
}
