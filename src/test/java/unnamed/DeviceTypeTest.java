/*
 * Tests the device-type picker and the presenter that sends a chosen type to its setup screen,
 * with cloud answers read from config-cloud.json. open() builds the picker and drains the main
 * looper so the list loaded from the cloud is in place before any check. jump() calls the static
 * routing method directly and returns the next started intent, which is null when nothing was
 * started. assertScreen then launches that screen, checks it has a title and that Home finishes
 * it. tearDown destroys any presenter a test made before the page it was built on.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.base.activity.DeviceApConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceEzConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceGatewayChooseActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceQRCodeConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceTypeActivity;
import com.tuya.smart.tuyaconfig.base.activity.GPRSTipActivity;
import com.tuya.smart.tuyaconfig.base.activity.gateway.DeviceGWConfigActivity;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeTest {
    private ActivityController<DeviceTypeActivity> page;
    private DeviceTypeActivity activity;
    /**
     * Set only by the gateway test; the other tests leave it null, which tearDown checks for.
     */
    private DeviceTypePresenter presenter;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    private void open() {
        page = Robolectric.buildActivity(DeviceTypeActivity.class).setup();
        activity = page.get();
        // The type list arrives through posted work, so the looper must be drained before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        // Every test calls open() first, so page is always set here.
        page.destroy();
    }

    @Test
    public void typesLoadAndAChosenTypeOpensItsSetUp() {
        open();
        ListView list = (ListView) activity.findViewById(com.tuya.smart.tuyaconfig.R.id.config_device_type_list);
        // The cloud data yields four types, and the first one is shown as "Plug".
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Plug", list.getAdapter().getItem(0));
        assertEquals("Choose a device type", activity.getSupportActionBar().getTitle());

        // Item 0 starts the EZ screen with the pid p_plug and the EZ-only flag set to true.
        shadowOf(list).performItemClick(0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceEzConfigActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p_plug", intent.getStringExtra("intent_data_pid"));
        assertTrue(intent.getBooleanExtra("config_only_support_ez", false));
        // The EZ screen opened from that intent shows the pid it was given in its setup text.
        String opened = ((android.widget.TextView) Robolectric.buildActivity(DeviceEzConfigActivity.class, intent).setup().get()
                .findViewById(com.tuya.smart.tuyaconfig.R.id.config_setup_info)).getText().toString();
        assertEquals("cz p_plug", opened);

        // A page-close event posted on the SDK's event bus finishes the picker.
        TuyaSdk.getEventBus().post(new com.tuyasmart.stencil.event.type.PageCloseEventModel());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsItsMessage() {
        // An entry under "errors" makes that api fail with the given code and message; the picker
        // shows the message as a toast.
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.m.category.scheme':{code:'E1',msg:'no scheme'}}"));
        open();
        assertEquals("no scheme", ShadowToast.getTextOfLatestToast());
    }

    private Intent jump(String json) {
        // Routing is called without a list click, so each case below tests the chosen screen
        // alone.
        DeviceTypePresenter.jumpToConfig(activity, new DeviceTypeBeanWrapper(JSON.parseObject(json, DeviceTypeBean.class)));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The screen opened, with its title and back in the action bar. */
    private static void assertScreen(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Each screen must build from the routing intent alone and must treat Home as finishing
        // itself.
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(screen, intent).setup();
        AppCompatActivity shown = (AppCompatActivity) opened.get();
        assertTrue(shown.getSupportActionBar().getTitle().length() > 0);
        shadowOf(shown).clickMenuItem(android.R.id.home);
        assertTrue(shown.isFinishing());
        opened.destroy();
    }

    @Test
    public void capabilityThenCategoryLinkModeThenNetworkMethodPickTheScreen() {
        open();
        // Capability decides first. Capability 4 opens the GPRS tip even though category sp with
        // link mode 1 would open EZ, and 4097 opens gateway setup even though network method ap
        // would open AP.
        assertScreen(GPRSTipActivity.class, jump("{capability:4,category:'sp',linkModes:[1]}"));
        assertScreen(DeviceGWConfigActivity.class, jump("{capability:4097,networkMethod:'ap'}"));
        // With capability 1, link modes [2,1] and network method ez, the AP screen opens. The
        // category travels under the "extra_gategory" key.
        Intent ap = jump("{capability:1,category:'wf_sp',linkModes:[2,1],networkMethod:'ez'}");
        assertScreen(DeviceApConfigActivity.class, ap);
        assertEquals("wf_sp", ap.getStringExtra("extra_gategory"));
        // With no capability, category sp goes by link mode: 1 opens EZ and 4 opens the QR screen.
        assertScreen(DeviceEzConfigActivity.class, jump("{category:'sp',linkModes:[1]}"));
        assertScreen(DeviceQRCodeConfigActivity.class, jump("{category:'sp',linkModes:[4]}"));
        // Link mode 3, a missing list and an empty list each start nothing, so jump returns null.
        assertNull(jump("{category:'sp',linkModes:[3]}"));
        assertNull(jump("{category:'sp'}"));
        assertNull(jump("{category:'sp',linkModes:[]}"));
        // Category cz goes by network method: ap opens AP, and qc falls back to EZ without the
        // EZ-only extra.
        assertScreen(DeviceApConfigActivity.class, jump("{category:'cz',networkMethod:'ap'}"));
        Intent other = jump("{category:'cz',networkMethod:'qc'}");
        assertScreen(DeviceEzConfigActivity.class, other);
        assertTrue(!other.hasExtra("config_only_support_ez"));
    }

    @Test
    public void gatewayChecksNoGatewayDialogAndGatewayChoice() {
        open();
        // The presenter is built here with the activity as its context and as its view, then loads
        // the types itself; idle lets the cloud answers arrive before the gateway checks.
        presenter = new DeviceTypePresenter(activity, activity);
        presenter.loadDeviceTypes();
        shadowOf(Looper.getMainLooper()).idle();
        // The cloud data has an activated gateway and a gateway config, so both checks are true.
        assertTrue(presenter.hasActivatedGateway());
        assertTrue(presenter.hasGatewayConfig());
        // The dialog shows the no-gateway text. Its positive button starts gateway setup with the
        // type's category, wg, as an extra.
        presenter.showNoGatewayDialog(activity, new DeviceTypeBeanWrapper(JSON.parseObject("{capability:4097,category:'wg'}", DeviceTypeBean.class)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(com.tuya.smart.tuyaconfig.R.string.no_activated_gateway_content), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertScreen(DeviceGWConfigActivity.class, intent);
        assertEquals("wg", intent.getStringExtra("extra_device_type_category"));

        // The capability 4097 is passed as a long extra to the gateway chooser.
        presenter.openGatewayChoose(activity, 4097);
        intent = shadowOf(activity).getNextStartedActivity();
        assertScreen(DeviceGatewayChooseActivity.class, intent);
        assertEquals(4097, intent.getLongExtra("extra_device_type_capability", 0));
    }
}
