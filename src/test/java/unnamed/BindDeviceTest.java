package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.base.view.IBindDeviceView;
import com.tuyasmart.stencil.event.type.DeviceConfigStatusEventModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.time.Duration;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class BindDeviceTest {
    private BindDevicePresenter presenter;
    private final StringBuilder events = new StringBuilder();

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
        TuyaSdk.getEventBus().register(this);
    }

    @After
    public void tearDown() {
        TuyaSdk.getEventBus().unregister(this);
        presenter.onDestroy();
    }

    private void start(int mode) {
        Intent intent = new Intent().putExtra("config_mode", mode).putExtra("config_ssid", "home")
                .putExtra("config_password", "pw").putExtra("config_token", "token-7");
        Activity activity = Robolectric.buildActivity(Activity.class, intent).setup().get();
        IBindDeviceView view = (IBindDeviceView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IBindDeviceView.class},
                (proxy, method, args) -> {
                    events.append(method.getName()).append(':').append(args[0]).append(' ');
                    return null;
                });
        presenter = new BindDevicePresenter(activity, null, view);
        presenter.startConfig();
    }

    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public void onEvent(PageNavigationEvent event) {
        events.append("page").append(event.getPageId()).append(' ');
    }

    public void onEvent(GwListEvent event) {
        events.append("gateways:").append(event.getGwList().get(0).getName()).append(' ');
    }

    @Test
    public void setUpIsTrackedAndSuccessGoesToPageOne() {
        start(ConfigType.EZ.getValue());
        assertTrue(ConfigTracker.getInstance().isTracking());
        idleFor(3000);
        assertEquals("showDeviceFind:d_ez showBindSuccess:Lamp showActiveSuccess:d_ez ", events.toString());
        idleFor(2500);
        assertEquals("showDeviceFind:d_ez showBindSuccess:Lamp showActiveSuccess:d_ez page1 ", events.toString());
    }

    @Test
    public void failure1007WaitsForPageOneAndOthersResetAndGoToPageTwo() {
        CloudServer.store().getJSONArray("pairingDevices").getJSONObject(0).put("errorCode", "1007");
        start(ConfigType.EZ.getValue());
        idleFor(2000);
        assertEquals("showDeviceFind:d_ez ", events.toString());
        idleFor(2500);
        assertEquals("showDeviceFind:d_ez page1 ", events.toString());
        assertTrue(ConfigTracker.getInstance().isTracking());
        presenter.onDestroy();

        events.setLength(0);
        CloudServer.store().getJSONArray("pairingDevices").getJSONObject(0).put("errorCode", "E9");
        start(ConfigType.EZ.getValue());
        idleFor(2000);
        assertEquals("showDeviceFind:d_ez page2 ", events.toString());
        assertFalse(ConfigTracker.getInstance().isTracking());
    }

    @Test
    public void stopEventGoesToPageFiveAndGatewayChildSendsTheGateways() {
        start(ConfigType.AP.getValue());
        TuyaSdk.getEventBus().post(new DeviceConfigStatusEventModel(true));
        idleFor(100000);
        assertEquals("page5 ", events.toString());
        presenter.onDestroy();

        events.setLength(0);
        start(ConfigType.GW_CHILD.getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("gateways:Gateway ", events.toString());
    }
}
