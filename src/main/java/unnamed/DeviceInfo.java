/*
 * Static readers of the installed app's version name and code, the locale's country, the screen
 * density and a fixed channel name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * App and device values for the statistics file header.
 */
public class DeviceInfo {
    private static final String CHANNEL = "official";

    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getCountryCode(Context context) {
        // The country of the configuration's locale, not of the device's location.
        return context.getResources().getConfiguration().locale.getCountry();
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * Flags 0 ask for no extra data; a missing package gives null, which the version getters turn
     * into "" and 0.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
