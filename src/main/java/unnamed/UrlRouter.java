package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens named routes through the module handlers that the Application registers. A uri
 * "scheme://target?k=v" opens the route named by its host, with its query as extras.
 */
public class UrlRouter {
    private static final String TAG = "UrlRouter";
    private static final Map<String, PushRouteHandler> routes = new HashMap<>();

    public static void register(String target, PushRouteHandler handler) {
        routes.put(target, handler);
    }

    public static UrlBuilder makeBuilder(Context context, String target) {
        return new UrlBuilder(context, target);
    }

    public static UrlBuilder makeBuilderWithParams(Context context, String target, Bundle bundle) {
        return makeBuilder(context, target).putExtras(bundle);
    }

    public static UrlBuilder build(Context context, String target, Bundle bundle) {
        return makeBuilderWithParams(context, target, bundle);
    }

    /** Returns false when no module handles the target. */
    public static boolean open(UrlBuilder builder) {
        PushRouteHandler handler = routes.get(builder.target);
        if (handler == null) {
            L.w(TAG, "no route for " + builder.target);
            return false;
        }
        handler.route(builder.context, builder.target, builder.params, builder.requestCode);
        return true;
    }

    public static boolean open(Context context, String uri) {
        return openWithBundle(context, uri, null);
    }

    public static boolean go(Context context, String uri) {
        return open(context, uri);
    }

    /** Web addresses (http, https, file) open in a browser with the bundle as extras. */
    public static boolean openWithBundle(Context context, String uri, Bundle bundle) {
        Uri parsed = Uri.parse(uri);
        if (uri.startsWith("http://") || uri.startsWith("https://") || uri.startsWith("file://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, parsed);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
            return true;
        }
        UrlBuilder builder = makeBuilder(context, parsed.getHost());
        for (String key : parsed.getQueryParameterNames()) {
            builder.params.putString(key, parsed.getQueryParameter(key));
        }
        return open(builder.putExtras(bundle));
    }
}
