package unnamed;

import android.view.View;

/**
 * Finds a row's child view by id.
 */
public class ViewHolderUtils {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int viewId) {
        return (T) parent.findViewById(viewId);
    }
}
