package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the page that last injected itself, so presenters can show tips on it, and the pages of a
 * flow injected with a callback, so that they can be closed together.
 */
public class ActivityInjector {
    private static Activity activity;
    private static final List<Activity> activities = new ArrayList<>();

    public static void inject(Activity current) {
        activity = current;
    }

    /** The callback drops the page again when it is destroyed. */
    public static void inject(Activity current, ActivityCallback callback) {
        inject(current);
        activities.add(current);
        callback.activity = current;
        current.getApplication().registerActivityLifecycleCallbacks(callback);
    }

    static void remove(Activity destroyed) {
        activities.remove(destroyed);
    }

    /** Finishes the given page and every kept one. */
    public static void closeAll(Activity current) {
        for (Activity kept : new ArrayList<>(activities)) {
            kept.finish();
        }
        current.finish();
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(activity, msg);
    }

    public static void showToast(int resId) {
        ToastUtils.showToast(activity, resId);
    }
}
