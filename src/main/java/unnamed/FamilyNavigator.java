package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Opens the family and device management pages by route.
 */
public class FamilyNavigator {
    public void openFamilyManage(Context context) {
        UrlRouter.open(UrlRouter.makeBuilder(context, "family_manage"));
    }

    public void openDeviceManage(Activity activity) {
        UrlRouter.open(UrlRouter.makeBuilder(activity, "device_manage"));
    }
}
