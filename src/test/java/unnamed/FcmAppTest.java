/*
 * Opens the push route through UrlRouter with a Bundle carrying an action, and checks
 * PushService's registration flag after each call.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushService;

/** The push route registers and unregisters this device; another action does nothing. */
@RunWith(RobolectricTestRunner.class)
public class FcmAppTest {

    private static void open(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        // The router must report the route as handled for every action, the unknown "refresh"
        // included.
        assertTrue(UrlRouter.open(UrlRouter.makeBuilderWithParams(RuntimeEnvironment.getApplication(), FlyRentApplication.ROUTE_PUSH, bundle)));
    }

    @Test
    public void registerThenUnregister() {
        open("register");
        assertTrue(PushService.isRegistered());
        // "refresh" leaves the flag as it was, whether it is registered or not.
        open("refresh");
        assertTrue(PushService.isRegistered());
        open("unregister");
        assertFalse(PushService.isRegistered());
        open("refresh");
        assertFalse(PushService.isRegistered());
    }
}
