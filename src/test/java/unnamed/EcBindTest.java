/*
 * Runs device pairing end to end from the launcher. MainActivity's add-device button opens the
 * type picker, a list item opens the EZ or AP setup screen, and the Wi-Fi password plus Start
 * begin pairing against the devices under pairingDevices in config-cloud.json. setUp gives the
 * phone a Wi-Fi connection named home, which the setup screens show. The main looper's clock is
 * advanced in whole seconds to step through binding, activation and the success page. The fields
 * hold the current setup screen, the picker and the intent that opened the setup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.activity.DeviceApConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceEzConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceTypeActivity;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.time.Duration;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class EcBindTest {
    /**
     * Replaced by each open(), and page.destroy() in the tests releases the old screen before the
     * next start.
     */
    private ActivityController<? extends Activity> page;
    private Activity activity;
    private ActivityController<DeviceTypeActivity> types;
    /**
     * Kept so a later test can hand the setup screen's result back to the picker under the intent
     * that started it.
     */
    private Intent config;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        // The phone reports a Wi-Fi connection named "home", which the setup screens read as the
        // network name.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @After
    public void tearDown() {
        // Every test calls start(), so page and types are both set.
        page.destroy();
        types.destroy();
    }

    /** From the launcher: Add device, the type set up on this screen, the Wi-Fi password, Start. */
    private void start(Class<? extends Activity> screen, String password) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Draining the looper lets the launcher finish its own loading before the add-device
        // button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.get().findViewById(R.id.tv_add_device).performClick();
        types = Robolectric.buildActivity(DeviceTypeActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup();
        // Only the intent the launcher started is needed, so it is destroyed as soon as the picker
        // is built.
        main.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 leads to the EZ screen, as DeviceTypeTest checks; any other screen is reached
        // through item 1.
        shadowOf((ListView) types.get().findViewById(R.id.config_device_type_list)).performItemClick(screen == DeviceEzConfigActivity.class ? 0 : 1);
        config = shadowOf(types.get()).getNextStartedActivity();
        open(screen, config);
        ((EditText) activity.findViewById(R.id.config_wifi_password)).setText(password);
        // click() drains the looper, so the screen has already reacted to Start when start()
        // returns.
        click(R.id.config_start);
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        page = Robolectric.buildActivity(screen, intent).setup();
        activity = page.get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Screen changes after a click are posted, and views are only updated once the looper has
        // run them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void confirmRename(String name) {
        click(R.id.config_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The found device is bound, then activated, then the success page names it. */
    private void assertBoundThenDone(String name) {
        // The test expects the bound tip within 2 s of Start, the done tip 1 s later and the
        // success page after one more second, 4 s in all.
        idleFor(2);
        assertEquals(name + " is added to your account", text(R.id.config_connect_tip));
        idleFor(1);
        assertEquals("Set up done", text(R.id.config_connect_tip));
        idleFor(1);
        assertTrue(shown(R.id.config_success_page));
        assertEquals(name, text(R.id.config_device_name));
    }

    @Test
    public void ezSetUpFindsBindsAndActivatesTheDeviceThenRenamesItAndApWithAWrongPasswordTimesOut() {
        start(DeviceEzConfigActivity.class, "pw");
        assertEquals("home", text(R.id.config_wifi_ssid));
        assertTrue(shown(R.id.config_connect_page));
        assertFalse(shown(R.id.config_main_page));
        assertBoundThenDone("Lamp");
        // Once the device is set up, the connect page is hidden in favour of the success page.
        assertFalse(shown(R.id.config_connect_page));

        confirmRename("Desk lamp");
        // The rename reaches the SDK's device data, and the success page shows the new name.
        assertEquals("Desk lamp", TuyaHomeSdk.getDataInstance().getDeviceBean("d_ez").getName());
        assertEquals("Desk lamp", text(R.id.config_device_name));
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        page.destroy();

        // A second pending device is added in ap mode so that the AP screen has one to find.
        CloudServer.store().getJSONArray("pairingDevices").add(JSON.parseObject("{devId:'d_ap',mode:'ap'}"));
        start(DeviceApConfigActivity.class, "wrong");
        assertTrue(shown(R.id.config_sub_page));
        assertFalse(shown(R.id.config_main_page));
        // Continue on the AP sub page starts pairing with the wrong password. After 100 simulated
        // seconds the failure page shows, and its help button opens the browser screen with the
        // help address under "Uri".
        click(R.id.config_ap_continue);
        idleFor(100);
        assertTrue(shown(R.id.config_failure_page));
        click(R.id.config_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("https://help.example/app/help", help.getStringExtra("Uri"));
    }

    @Test
    public void tokenFailureShowsNetworkPageInEzAndFailsApWithoutToken() {
        CloudServer.store().getJSONArray("pairingDevices").getJSONObject(0).put("mode", "ap");
        // The token api is made to fail. The EZ screen then shows its network-failure page, while
        // the AP screen still runs and ends on the failure page after 100 s.
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.m.device.token.create':{code:'NET',msg:'offline'}}"));
        start(DeviceEzConfigActivity.class, "pw");
        assertTrue(shown(R.id.config_network_failure_page));
        page.destroy();

        start(DeviceApConfigActivity.class, "pw");
        click(R.id.config_ap_continue);
        idleFor(100);
        assertTrue(shown(R.id.config_failure_page));
    }

    @Test
    public void apSetUpWaitsForTheHotspotThenAsksOnBackBindsAndRenames() {
        CloudServer.store().getJSONArray("pairingDevices").add(JSON.parseObject("{devId:'d_ap',name:'Fan',mode:'ap'}"));
        start(DeviceApConfigActivity.class, "pw");
        // Five seconds on, the sub page is still shown: the AP screen waits for the user to
        // continue after joining the hotspot.
        idleFor(5);
        assertTrue(shown(R.id.config_sub_page));
        click(R.id.config_ap_continue);
        assertTrue(shown(R.id.config_connect_page));
        // Back while connecting opens a dialog; its negative button keeps the screen open, and
        // pairing still completes on the usual timing.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(activity.isFinishing());
        assertBoundThenDone("Fan");
        confirmRename("Ceiling fan");
        assertEquals("Ceiling fan", TuyaHomeSdk.getDataInstance().getDeviceBean("d_ap").getName());
    }

    @Test
    public void withThePhoneOnNoWiFiTheNameStaysEmpty() {
        // A WifiInfo with no SSID set stands for no Wi-Fi, and the network name field is left as
        // an empty string.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(ShadowWifiInfo.newInstance());
        start(DeviceEzConfigActivity.class, "pw");
        assertEquals("", text(R.id.config_wifi_ssid));
    }

    @Test
    public void ezDeviceErrorMovesOnToTheApScreenWithTheWiFi() {
        // An errorCode on the listed device makes the EZ run give up. Two seconds later the screen
        // finishes with result code 1016.
        CloudServer.store().getJSONArray("pairingDevices").getJSONObject(0).put("errorCode", "E9");
        start(DeviceEzConfigActivity.class, "pw");
        idleFor(2);
        assertEquals(1016, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Feeding that result back to the picker under the original intent makes it start the AP
        // screen, carrying the typed password, the same setup text and the from_ez_failure flag.
        shadowOf(types.get()).receiveResult(config, 1016, shadowOf(activity).getResultIntent());
        page.destroy();
        open(DeviceApConfigActivity.class, shadowOf(types.get()).getNextStartedActivity());
        assertEquals("pw", text(R.id.config_wifi_password));
        assertEquals("cz p_plug", text(R.id.config_setup_info));
        assertTrue(activity.getIntent().getBooleanExtra("from_ez_failure", false));
    }

    @Test
    public void backAsksWhileRunningAndLongNamesAreRefused() {
        start(DeviceEzConfigActivity.class, "pw");
        // Back while pairing runs does not finish at once; the dialog's positive button does.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // The 27-character name is refused with a toast and the name field stays empty, while 9-
        // and 11-character names were accepted in the other tests.
        confirmRename("a name that is far too long");
        assertEquals("The name is too long", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.config_device_name));
    }
}
