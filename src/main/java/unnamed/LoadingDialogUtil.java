/*
 * Keeps a single ProgressDialog in a static field. Every show path ends in showLoading(Context,
 * String), which first dismisses any dialog still open, and every dismiss path clears the field.
 * The aliases let callers pass either resource ids or text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One loading dialog at a time: show/showLoading open it, dismiss/dismissLoading close it.
 */
public class LoadingDialogUtil {
    /**
     * Static, so it keeps the context of the screen that last showed it until it is dismissed.
     */
    private static ProgressDialog dialog;

    public static ProgressDialog createLoadingDialog(Context context, String msg, DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setOnCancelListener(cancelListener);
        return progressDialog;
    }

    public static void showLoading(Context context, String msg) {
        dismissLoading();
        dialog = createLoadingDialog(context, msg, null);
        dialog.show();
    }

    public static void showLoading(Context context, int resId) {
        showLoading(context, context.getString(resId));
    }

    public static void showLoadingRes(Context context, int resId) {
        showLoading(context, resId);
    }

    public static void show(Context context, int resId) {
        showLoading(context, resId);
    }

    public static void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // Cleared even when the dialog was already hidden, so a later dismiss does nothing.
            dialog = null;
        }
    }

    public static void dismiss() {
        dismissLoading();
    }
}
