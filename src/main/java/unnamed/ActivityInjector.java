package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pages of one flow so that they can be closed together; toasts over the app.
 */
public class ActivityInjector {
    private static final List<Activity> activities = new ArrayList<>();

    /** The callback drops the page again when it is destroyed. */
    public static void inject(Activity activity, ActivityCallback callback) {
        activities.add(activity);
        callback.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(callback);
    }

    static void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes the given page and every kept one. */
    public static void closeAll(Activity activity) {
        for (Activity kept : new ArrayList<>(activities)) {
            kept.finish();
        }
        activity.finish();
    }

    public static void showToast(String msg) {
        ToastUtils.showToast(AppContextProvider.getContext(), msg);
    }
}
