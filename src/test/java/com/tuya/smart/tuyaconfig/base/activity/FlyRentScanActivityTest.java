/*
 * Exercises the scan page, which turns a device id from the camera or typed in into the next step.
 * The cloud lookup leads to one of four outcomes, depending on the device's role and state in
 * device-cloud.json: opening the pay page, opening location set-up, posting a control-panel event
 * or toasting an error. Some tests record routes to ty_third_pay through the base class instead of
 * starting them. Panel events are caught by a subscriber registered on the SDK's event bus.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.thirdpay.activity.RechargeActivity;
import com.tuya.smart.tuyaconfig.R;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import qrcode.QrScanner;
import unnamed.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlyRentScanActivityTest extends DeviceFlowTestBase {

    /**
     * Event-bus subscriber that keeps every panel event's gateway id in order, so a test can check
     * both which devices and how many.
     */
    public static class PanelRecorder {
        public final List<String> devIds = new ArrayList<>();

        public void onEvent(DevControlPanelEventModel event) {
            devIds.add(event.getGwId());
        }
    }

    @Test
    public void asksForCameraThenScannedCodeOpensPayPage() {
        FlyRentScanActivity activity = Robolectric.buildActivity(FlyRentScanActivity.class).setup().get();

        // Without a granted camera the page asks for it on start, shows the permission tip and
        // hides the bottom bar.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_permission_tip).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_bottom).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.tv_camera_permission_3)).getText().toString().startsWith("FlyRent needs the camera"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After granting, the test replays the permission callback with code 13, which swaps the
        // tip for the bottom bar.
        activity.onRequestPermissionsResult(13, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, activity.findViewById(R.id.rl_permission_tip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_bottom).getVisibility());

        EditText id = activity.findViewById(R.id.et_deviceId);
        View confirm = activity.findViewById(R.id.confirm);
        // Confirm is enabled only while the id field holds text, and this is checked both ways.
        assertFalse(confirm.isEnabled());
        id.setText("x");
        assertTrue(confirm.isEnabled());
        id.setText("");
        assertFalse(confirm.isEnabled());

        // surfaceCreated opens the scanner on the preview, so QrScanner.present has a scanner to
        // hand its code to.
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
        QrScanner.present("tuyaSmart--device?uuid=agentOn");
        // Idled twice so that work posted during the first pass also gets run.
        idle();
        idle();

        // The scanned uuid leads to the pay page with the device's cloud name, and the scan page
        // closes.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("agentOn", pay.getStringExtra("deviceId"));
        assertEquals("Washer A", pay.getStringExtra("deviceName"));
        assertTrue(activity.isFinishing());
    }

    /** From the launcher: Scan, then the device id typed in. */
    private FlyRentScanActivity enter(String deviceId) {
        // The scan page is reached from the launcher's Scan button; the launcher is destroyed once
        // its intent is taken, so only the scan page stays alive.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        main.get().findViewById(R.id.tv_scan).performClick();
        Intent scan = shadowOf(main.get()).getNextStartedActivity();
        main.destroy();
        FlyRentScanActivity activity = Robolectric.buildActivity(FlyRentScanActivity.class, scan).setup().get();
        ((EditText) activity.findViewById(R.id.et_deviceId)).setText(deviceId);
        // Confirm sends the typed id through the cloud lookup; two idles let its reply and the
        // follow-up work run.
        activity.findViewById(R.id.confirm).performClick();
        idle();
        idle();
        return activity;
    }

    @Test
    public void agentRoles() {
        // Pay routes are recorded, not started, so the test can count them across both lookups.
        recordRoute("ty_third_pay");
        FlyRentScanActivity online = enter("agentOn");
        assertEquals("agentOn", ((Bundle) routes.get(0)[1]).getString("deviceId"));
        assertTrue(online.isFinishing());

        // An offline agent device adds no pay route; it goes to location set-up instead and is the
        // first device in the store.
        FlyRentScanActivity offline = enter("agentOff");
        assertEquals(1, routes.size());
        Intent setUp = shadowOf(offline).getNextStartedActivity();
        assertEquals(FlyRentDeviceLocationActivity.class.getName(), setUp.getComponent().getClassName());
        assertEquals("agentOff", setUp.getStringExtra("flyrent_device_id"));
        assertEquals("agentOff", CloudServer.store().getJSONArray("devices").getJSONObject(0).getString("devId"));
    }

    @Test
    public void consumerRoles() {
        recordRoute("ty_third_pay");
        PanelRecorder panel = new PanelRecorder();
        // The recorder is registered for the whole test and dropped in finally, so a failed
        // assertion leaves no subscriber behind.
        TuyaSdk.getEventBus().register(panel);
        try {
            // A running consumer device opens its control panel by event and does not route to
            // pay.
            FlyRentScanActivity running = enter("useRun");
            assertEquals(1, panel.devIds.size());
            assertEquals("useRun", panel.devIds.get(0));
            assertTrue(running.isFinishing());
            assertTrue(routes.isEmpty());

            // A stopped consumer device routes to the pay page.
            FlyRentScanActivity stopped = enter("useStop");
            assertEquals("useStop", ((Bundle) routes.get(0)[1]).getString("deviceId"));
            assertTrue(stopped.isFinishing());

            // An offline consumer device only toasts and closes, so the route count stays at one.
            FlyRentScanActivity offline = enter("useOff");
            assertEquals("The device is offline", ShadowToast.getTextOfLatestToast());
            assertTrue(offline.isFinishing());
            assertEquals(1, routes.size());
        } finally {
            TuyaSdk.getEventBus().unregister(panel);
        }
    }

    @Test
    public void afterADiscoveryScanAnOpaqueCodeReleasesTheCamera() {
        // Granting before the page is built skips the permission request, so the preview can open
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FlyRentScanActivity activity = Robolectric.buildActivity(FlyRentScanActivity.class).setup().get();
        activity.surfaceCreated(((SurfaceView) activity.findViewById(R.id.preview_view)).getHolder());
        // An unknown uuid brings the cloud's error as a toast.
        QrScanner.present("tuyaSmart--device?uuid=nobody");
        idle();
        idle();
        assertEquals("device not found", ShadowToast.getTextOfLatestToast());
        // A code that is not a device code closes the scanner while the page stays open.
        QrScanner.present("WIFI:S:home;T:WPA;P:pw;;");
        idle();
        assertFalse(QrScanner.isOpen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unknownDeviceShowsCloudError() {
        // A typed unknown id shows the cloud's error and keeps the page open for another id.
        FlyRentScanActivity activity = enter("nobody");
        assertEquals("device not found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
