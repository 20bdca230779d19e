/*
 * Checks the device location page for the device named by the flyrent_device_id extra. The page
 * loads the place list from the cloud and lets the user pick a place in a dialog. The user then
 * adds typed detail, and the page saves place and detail together for that device.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.tuyaconfig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import cloud.CloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FlyRentDeviceLocationActivityTest extends DeviceFlowTestBase {

    @Test
    public void pickedPlaceAndDetailAreSaved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyRentDeviceLocationActivity.class)
                .putExtra("flyrent_device_id", "agentOff");
        FlyRentDeviceLocationActivity activity = Robolectric.buildActivity(FlyRentDeviceLocationActivity.class, intent).setup().get();
        idle();
        assertEquals("Device location", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        TextView location = activity.findViewById(R.id.tv_location);
        location.performClick();
        // Tapping the location field opens a dialog listing the two places from device-cloud.json.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView places = dialog.findViewById(R.id.lv_location);
        assertEquals(2, places.getAdapter().getCount());
        // Picking the second place closes the dialog and writes its name into the field.
        places.performItemClick(null, 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals("Floor 2", location.getText().toString());

        ((EditText) activity.findViewById(R.id.et_detail_location)).setText("Room 5");
        // Committing saves "Floor 2 Room 5", the place and the detail joined by a space, under the
        // device id, then toasts and closes the page.
        activity.findViewById(R.id.tv_commit).performClick();
        idle();
        assertEquals("Floor 2 Room 5", CloudServer.store().getJSONObject("devicePlaces").getString("agentOff"));
        assertEquals("Location saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void placesThatArriveAfterTheListOpensAreShown() {
        // The delays entry holds the place query's reply for 1000 ms of looper time, so the dialog
        // opens before the data exists.
        CloudServer.store().put("delays", JSON.parseObject("{'tuya.ia.agent.place.query': 1000}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FlyRentDeviceLocationActivity.class)
                .putExtra("flyrent_device_id", "agentOff");
        FlyRentDeviceLocationActivity activity = Robolectric.buildActivity(FlyRentDeviceLocationActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_location).performClick();
        ListView places = ShadowDialog.getLatestDialog().findViewById(R.id.lv_location);
        // idle() runs only the tasks due now, so the delayed reply has not arrived and the list is
        // still empty.
        idle();
        assertEquals(0, places.getChildCount());
        // Advancing the clock one second delivers the reply, and the list that is already open
        // shows both places.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, places.getChildCount());
    }
}
