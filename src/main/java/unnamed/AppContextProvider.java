package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Holds the one Application; getContext and getAppContext both return it.
 */
public class AppContextProvider {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }
}
