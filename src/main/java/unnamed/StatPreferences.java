/*
 * Thin access to one private SharedPreferences file named by namePrefix, with every key built from
 * the same prefix. Each call fetches the file again through SessionTracker's context.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class StatPreferences {

    private static String namePrefix = "tuyaSmart_stat";

    /**
     * switchKey and isDebugKey are not final and can be reassigned at run time, unlike installKey
     * and versionNameKey.
     */
    public static String switchKey = namePrefix + "_switch";
    public static String isDebugKey = namePrefix + "_isdebug";
    public static final String installKey = namePrefix + "_install";
    public static final String versionNameKey = namePrefix + "_version_name";

    public static SharedPreferences getPreferences() {
        // Requires SessionTracker to hold a context; if it is null, the next line throws
        // NullPointerException.
        Context context = SessionTracker.getContext();
        return context.getSharedPreferences(namePrefix, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defaultVal) {
        return getPreferences().getString(key, defaultVal);
    }
    public static Boolean getBoolean(String key, boolean defaultVal) {
        return getPreferences().getBoolean(key, defaultVal);
    }


    public static void putString(String key, String val) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, val);
        // apply writes in the background, so the new value is readable at once in this process but
        // is not yet guaranteed to be on disk.
        editor.apply();
    }



    public static void putBoolean(String key, boolean val) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, val);
        editor.apply();
    }


}
