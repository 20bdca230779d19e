package unnamed;

import android.app.Application;

/**
 * The app's start: sets the app context and registers what the modules need.
 */
public class FlyRentApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        UrlRouter.register("feedback", new com.tuya.smart.personal.PersonalApp());
    }
}
