package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.base.activity.DeviceApConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceEzConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceGatewayChooseActivity;
import com.tuya.smart.tuyaconfig.base.activity.DeviceQRCodeConfigActivity;
import com.tuya.smart.tuyaconfig.base.activity.GPRSTipActivity;
import com.tuya.smart.tuyaconfig.base.activity.gateway.DeviceGWConfigActivity;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBean;
import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;
import com.tuya.smart.tuyaconfig.base.view.IDeviceTypeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.List;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeTest implements IDeviceTypeView {
    private Activity activity;
    private DeviceTypePresenter presenter;
    private List<DeviceTypeBeanWrapper> types;
    private String toast;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/config-cloud.json").getAbsolutePath());
        CloudServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        presenter = new DeviceTypePresenter(activity, this);
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
    }

    @Test
    public void typesLoadAndAChosenTypeOpensItsSetUp() {
        presenter.loadDeviceTypes();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, types.size());
        assertTrue(presenter.hasActivatedGateway());
        assertTrue(presenter.hasGatewayConfig());

        TuyaSdk.getEventBus().post(new Gson().fromJson(
                "{categoryCode:'4',typeWrapper:{typeBean:" + JSON.toJSONString(types.get(0).getTypeBean()) + "}}", DeviceTypeInfo.class));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeviceEzConfigActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("p_plug", intent.getStringExtra("intent_data_pid"));
        assertTrue(intent.getBooleanExtra("config_only_support_ez", false));
        String opened = ((android.widget.TextView) Robolectric.buildActivity(DeviceEzConfigActivity.class, intent).setup().get()
                .findViewById(com.tuya.smart.tuyaconfig.R.id.config_setup_info)).getText().toString();
        assertEquals("cz p_plug", opened);

        TuyaSdk.getEventBus().post(new com.tuyasmart.stencil.event.type.PageCloseEventModel());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadErrorShowsItsMessage() {
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.m.category.scheme':{code:'E1',msg:'no scheme'}}"));
        presenter.loadDeviceTypes();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no scheme", toast);
    }

    private Intent jump(String json) {
        DeviceTypePresenter.jumpToConfig(activity, new DeviceTypeBeanWrapper(JSON.parseObject(json, DeviceTypeBean.class)));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void capabilityThenCategoryLinkModeThenNetworkMethodPickTheScreen() {
        assertScreen(GPRSTipActivity.class, jump("{capability:4,category:'sp',linkModes:[1]}"));
        assertScreen(DeviceGWConfigActivity.class, jump("{capability:4097,networkMethod:'ap'}"));
        Intent ap = jump("{capability:1,category:'wf_sp',linkModes:[2,1],networkMethod:'ez'}");
        assertScreen(DeviceApConfigActivity.class, ap);
        assertEquals("wf_sp", ap.getStringExtra("extra_gategory"));
        assertScreen(DeviceEzConfigActivity.class, jump("{category:'sp',linkModes:[1]}"));
        assertScreen(DeviceQRCodeConfigActivity.class, jump("{category:'sp',linkModes:[4]}"));
        assertNull(jump("{category:'sp',linkModes:[3]}"));
        assertNull(jump("{category:'sp'}"));
        assertScreen(DeviceApConfigActivity.class, jump("{category:'cz',networkMethod:'ap'}"));
        Intent other = jump("{category:'cz',networkMethod:'qc'}");
        assertScreen(DeviceEzConfigActivity.class, other);
        assertTrue(!other.hasExtra("config_only_support_ez"));
    }

    @Test
    public void noGatewayDialogStartsGatewaySetUpAndGatewayChoiceOpens() {
        presenter.showNoGatewayDialog(activity, new DeviceTypeBeanWrapper(JSON.parseObject("{capability:4097,category:'wg'}", DeviceTypeBean.class)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(com.tuya.smart.tuyaconfig.R.string.no_activated_gateway_content), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertScreen(DeviceGWConfigActivity.class, intent);
        assertEquals("wg", intent.getStringExtra("extra_device_type_category"));

        presenter.openGatewayChoose(activity, 4097);
        intent = shadowOf(activity).getNextStartedActivity();
        assertScreen(DeviceGatewayChooseActivity.class, intent);
        assertEquals(4097, intent.getLongExtra("extra_device_type_capability", 0));
    }

    @Override
    public void showToast(String msg) {
        toast = msg;
    }

    @Override
    public void updateTypeList(List<DeviceTypeBeanWrapper> list) {
        types = list;
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }
}
