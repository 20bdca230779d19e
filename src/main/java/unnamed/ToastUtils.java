/*
 * Shows short toasts. Every message, notice and tip variant funnels into showToast(Context,
 * String); the resource variants first resolve the id with getString.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts: messages, notices and tips all show their text the same way.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An id that has no string resource throws Resources.NotFoundException from getString before
     * any toast shows.
     */
    public static void showToast(Context context, int resId) {
        showToast(context, context.getString(resId));
    }

    public static void showToastRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showNotice(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showNoticeRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showTip(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showTipRes(Context context, int resId) {
        showToast(context, resId);
    }
}
