/*
 * Walks the gateway set-up from the launcher's add-device button through the device type list to
 * the gateway page. It then steps the main looper clock to check each stage of the connect tip and
 * which of the bind, success and stopped pages is shown. Each idleFor only advances looper time,
 * so the stage reached depends on the time elapsed since start.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.activity.DeviceTypeActivity;
import com.tuya.smart.tuyaconfig.base.activity.gateway.DeviceGWConfigActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {

    @Test
    public void gatewayTypeOpensTheBindPageWhichEndsOnTheResultPage() {
        Activity gateway = startGatewaySetUp();
        TextView tip = gateway.findViewById(R.id.config_connect_tip);
        // Each second moves the set-up one stage: device found, then added to the account, then
        // done.
        idleFor(1000);
        assertEquals("Device found: d_hub", tip.getText().toString());
        idleFor(1000);
        assertEquals("Hall hub is added to your account", tip.getText().toString());
        idleFor(1000);
        assertEquals("Set up done", tip.getText().toString());
        // Done does not switch pages at once; the success page shows only after a further 2.5
        // seconds.
        assertEquals(View.GONE, gateway.findViewById(R.id.config_success_page).getVisibility());
        idleFor(2500);
        assertEquals(View.GONE, gateway.findViewById(R.id.config_bind_page).getVisibility());
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.config_success_page).getVisibility());
    }

    @Test
    public void backDuringTheSetUpStopsItOnTheStoppedPage() {
        Activity gateway = startGatewaySetUp();
        idleFor(1000);
        // Back after the first stage stops the set-up instead of leaving the page.
        gateway.onBackPressed();
        idleFor(5000);
        // Six seconds in all, more than the 5.5 a full run takes, still end on the stopped page
        // and not the success page.
        assertEquals(View.VISIBLE, gateway.findViewById(R.id.config_stopped_page).getVisibility());
        assertEquals(View.GONE, gateway.findViewById(R.id.config_success_page).getVisibility());
        assertFalse(gateway.isFinishing());
    }

    private static Activity startGatewaySetUp() {
        // Each call reloads gateway-cloud.json, so both tests start from the same store.
        System.setProperty("cloud.data", new File("src/test/resources/gateway-cloud.json").getAbsolutePath());
        CloudServer.reset();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // idleFor(0) runs only the tasks due now, without moving the clock.
        idleFor(0);
        main.get().findViewById(R.id.tv_add_device).performClick();
        Activity types = Robolectric.buildActivity(DeviceTypeActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
        main.destroy();
        idleFor(0);
        // The first type in the list is taken as the gateway type.
        shadowOf((ListView) types.findViewById(R.id.config_device_type_list)).performItemClick(0);
        Activity gateway = Robolectric.buildActivity(DeviceGWConfigActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        ((TextView) gateway.findViewById(R.id.config_wifi_ssid)).setText("hall");
        ((TextView) gateway.findViewById(R.id.config_wifi_password)).setText("pw");
        // Starting with SSID hall and password pw begins the timed set-up that the tests step
        // through.
        gateway.findViewById(R.id.config_start).performClick();
        return gateway;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
