package unnamed;

/**
 * Puts the app name into a permission tip ("%s" in the text).
 */
public class PermissionTipFormatter {
    public static String format(String tip, String appName) {
        return String.format(tip, appName);
    }
}
