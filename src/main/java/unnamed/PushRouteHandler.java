package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A module's entry for UrlRouter: handles the route targets it is registered under.
 */
public abstract class PushRouteHandler {
    public abstract void route(Context context, String target, Bundle bundle, int requestCode);
}
