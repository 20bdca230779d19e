package unnamed;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric uses "Test" + the manifest's Application class when it exists among the tests.
 * SoLoader has no native library folder under Robolectric; test mode lets Fresco start.
 */
public class TestFlyRentApplication extends FlyRentApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
