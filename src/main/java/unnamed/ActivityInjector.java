package unnamed;

import android.app.Activity;

/**
 * Keeps the page that last injected itself, so presenters can show tips on it.
 */
public class ActivityInjector {
    private static Activity activity;

    public static void inject(Activity current) {
        activity = current;
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    public static void showToast(int resId) {
        ToastUtils.showToast(activity, resId);
    }
}
