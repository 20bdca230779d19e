/*
 * Formats a string resource with the given arguments through Context.getString.
 */
package unnamed;

import android.content.Context;

public class ResourceTextUtils {
    public static String formatString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }
}
