/*
 * Static helpers that build a ConfigTypeEvent or a PageNavigationEvent and post it through the
 * inherited EventSender.send; sendPage leaves the event's bundle null.
 */
package unnamed;

import android.os.Bundle;

import com.tuyasmart.stencil.event.EventSender;

public class NavigationEventSender extends EventSender {
    public static void sendConfigType(ConfigType configType) {
        send(new ConfigTypeEvent(configType));
    }

    public static void sendPage(int pageId) {
        send(new PageNavigationEvent(pageId));
    }

    public static void sendPageWithBundle(int page, Bundle bundle) {
        send(new PageNavigationEvent(page, bundle));
    }
}
