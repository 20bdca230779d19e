/*
 * Checks the page that sets up a list of scanned devices, which arrive as JSON in the allDevices
 * extra. Each row's activate button routes to device_config with a request code chosen by the
 * device type. Each activity result then marks its row done or failed by config id. Once the
 * results are in, the done action closes the page.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FreeScanAllDeviceConfigActivityTest extends DeviceFlowTestBase {

    /**
     * Reads a bound row's view; findViewHolderForAdapterPosition gives null for rows that are not
     * laid out, so this is only used after setup or idle.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void setsUpScannedDevicesByTypeThenDone() {
        recordRoute("device_config");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FreeScanAllDeviceConfigActivity.class)
                .putExtra("allDevices", "[{\"deviceConfigId\":\"c1\",\"name\":\"Lamp\",\"deviceType\":1,\"configStatus\":4097},"
                        + "{\"deviceConfigId\":\"c2\",\"name\":\"Sensor\",\"deviceType\":2,\"configStatus\":4097},"
                        + "{\"deviceConfigId\":\"c5\",\"name\":\"Lock\",\"deviceType\":5,\"configStatus\":4097}]");
        FreeScanAllDeviceConfigActivity activity = Robolectric.buildActivity(FreeScanAllDeviceConfigActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_top_view);
        RecyclerView list = activity.findViewById(R.id.config_recycleView_device_more);
        // Three rows, one per device; deviceType 2 shows as a sub-device.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Sub-device", row(list, 1, R.id.tv_device_type));
        // The toolbar menu starts empty, so the done action is not offered while set-up is
        // pending.
        assertEquals(0, toolbar.getMenu().size());

        // The first activate shows a dialog as well as routing.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_activate).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_activate).performClick();
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_activate).performClick();
        // Request codes by type in this data: type 1 gets 2047, type 2 gets 2049 and type 5 gets
        // 2046.
        assertEquals(2047, routes.get(0)[2]);
        assertEquals(2049, routes.get(1)[2]);
        assertEquals(2046, routes.get(2)[2]);

        // Each request code's result names the config id with its own extra: key_uuid for 2047,
        // config_id for 2049 and configId for 2046.
        activity.onActivityResult(2047, Activity.RESULT_OK, new Intent()
                .putExtra("key_uuid", "c1").putExtra("key_deviceId", "d1").putExtra("key_deviceName", "Lamp"));
        // A cancelled result marks its row for a retry rather than done.
        activity.onActivityResult(2049, Activity.RESULT_CANCELED, new Intent().putExtra("config_id", "c2"));
        activity.onActivityResult(2046, Activity.RESULT_OK, new Intent().putExtra("configId", "c5").putExtra("configStatus", true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Row text is rebound on the main looper, so the test idles before reading it.
        idle();
        assertEquals("Set up done", row(list, 0, R.id.tv_activate));
        assertEquals("Retry", row(list, 1, R.id.tv_activate));
        assertEquals("Set up done", row(list, 2, R.id.tv_activate));

        // The done action is now in the menu, and it finishes the page.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_done, 0));
        assertTrue(activity.isFinishing());
    }
}
