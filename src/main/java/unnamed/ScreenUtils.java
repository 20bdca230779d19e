/*
 * Reads the screen size and converts dip to pixels, all from the context's display metrics.
 */
package unnamed;

import android.content.Context;

/**
 * Screen size in pixels and dip to pixel conversion.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds half up. For example, 3 dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
