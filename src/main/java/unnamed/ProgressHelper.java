package unnamed;

import android.app.ProgressDialog;

/**
 * Holds the home page's progress dialog, if one shows, until released.
 */
public class ProgressHelper {
    private ProgressDialog dialog;

    public void release() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
