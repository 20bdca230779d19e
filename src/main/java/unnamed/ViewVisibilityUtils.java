/*
 * Sets a view VISIBLE or GONE; showView and hideView call the same two methods. A null view throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

/**
 * Shows and hides views.
 */
public class ViewVisibilityUtils {

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showView(View view) {
        setVisible(view);
    }

    public static void hideView(View view) {
        setGone(view);
    }
}
