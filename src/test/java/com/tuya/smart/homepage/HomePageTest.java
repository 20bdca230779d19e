package com.tuya.smart.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.service.FamilyServiceImpl;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.activity.UserTipsActivity;
import com.tuya.smart.homepage.view.classic.FamilyHomeFragment;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.thirdpay.activity.RechargeActivity;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;
import com.tuyasmart.stencil.event.type.GroupDeviceJumpEventModel;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import unnamed.MainActivity;
import unnamed.PushRouteHandler;
import unnamed.ServiceManager;
import unnamed.UrlRouter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class HomePageTest {
    private final List<String> routes = new ArrayList<>();
    private FragmentActivity activity;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/home-cloud.json").getAbsolutePath());
        CloudServer.reset();
        if (!Fresco.hasBeenInitialized()) {
            SoLoader.setInTestMode();
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
        PushRouteHandler recorder = new PushRouteHandler() {
            @Override
            public void route(Context context, String target, Bundle bundle, int requestCode) {
                routes.add(target + " " + bundle);
            }
        };
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        for (String route : new String[]{"panel", "group"}) {
            UrlRouter.register(route, recorder);
        }
    }

    private FamilyHomeFragment start() {
        return start(new Intent());
    }

    private FamilyHomeFragment start(Intent intent) {
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return (FamilyHomeFragment) activity.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_HOME);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JSONObject store() {
        return CloudServer.store();
    }

    private List<String> texts() {
        return texts(activity.findViewById(R.id.rlv_device));
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.rlv_device);
    }

    /** A tile of the tile row: its switch, function icon or body. */
    private void clickTile(int tile, int id) {
        ViewGroup tiles = list().getChildAt(0).findViewById(R.id.fl_mult_dev);
        tiles.getChildAt(tile).findViewById(id).performClick();
        idle();
    }

    private static AlertDialog dialog(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void agentSeesTilesThenOwnDevicesThenSharedTipAndShared() {
        start();
        assertEquals("[Empty group, Fan group, Lamp, Lamp, Heater, Shared devices, Fan]", texts().toString());
        assertEquals("Flat", ((TextView) activity.findViewById(R.id.tv_family_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_net_tip).getVisibility());
    }

    @Test
    public void consumerSeesRentedServicesWithTimeLeftOrExpiry() {
        store().getJSONObject("user").put("role", "consumer");
        long end = System.currentTimeMillis() + 26 * 3600000L + 60000L;
        store().getJSONArray("services").getJSONObject(0).put("servedEndTs", String.valueOf(end));
        start();
        assertEquals("[Lamp rental, 1d 2h left, Renew, Old rental, Expired, Renew]", texts().toString());

        list().getChildAt(1).performClick();
        idle();
        assertEquals("The service has expired", ShadowToast.getTextOfLatestToast());
        assertTrue(routes.isEmpty());
        list().getChildAt(0).performClick();
        assertEquals("[panel Bundle[{devId=d1}]]", routes.toString());

        list().getChildAt(0).findViewById(R.id.tv_recharge).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("d1", pay.getStringExtra("deviceId"));
        assertEquals("renew", pay.getStringExtra("orderType"));
    }

    @Test
    public void emptyHomeShowsPlaceholderAndOfflineShowsNetworkTip() {
        store().put("devices", new JSONArray());
        store().put("groups", new JSONArray());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        start();
        assertEquals("[No devices yet]", texts().toString());
        TextView tip = activity.findViewById(R.id.tv_net_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.ty_no_net_info), tip.getText().toString());
        TuyaSdk.getEventBus().post(new NetWorkStatusEventModel(true));
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void slowHomeLoadTimesOutAfter15Seconds() {
        store().put("delays", JSONObject.parseObject("{\"home.detail\": 20000}"));
        start();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals("Loading failed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void cloudErrorsAreShown() {
        store().put("errors", JSONObject.parseObject("{\"home.detail\": {\"code\": \"E1\", \"msg\": \"Home gone\"}}"));
        start();
        assertEquals("Home gone", ShadowToast.getTextOfLatestToast());
        assertEquals("[No devices yet]", texts().toString());

        store().put("errors", JSONObject.parseObject("{\"flyrent.user.info\": {\"code\": \"E2\", \"msg\": \"Not signed in\"}}"));
        activity.findViewById(R.id.btn_update).performClick();
        idle();
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_update).getVisibility());
    }

    @Test
    public void tileSwitchAndEnumFunctionShortcut() {
        start();
        clickTile(2, R.id.iv_dev_switch);
        assertEquals(false, device("d1").getJSONObject("dps").get("1"));

        clickTile(2, R.id.iv_func_icon);
        View functions = list().getChildAt(0).findViewById(R.id.rl_dev_func);
        assertEquals("[Mode, low]", texts(functions).toString());
        ((ViewGroup) functions.findViewById(R.id.fl_dev_func)).getChildAt(0).performClick();
        RecyclerView values = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.homepage_rv_enum_dps);
        values.measure(0, 0);
        values.layout(0, 0, 500, 500);
        assertEquals("[low, high]", texts(values).toString());
        assertTrue(((CheckedTextView) values.getChildAt(0)).isChecked());
        values.getChildAt(1).performClick();
        idle();
        assertFalse(((CheckedTextView) values.getChildAt(0)).isChecked());
        assertEquals("high", device("d1").getJSONObject("dps").get("2"));
    }

    private static JSONObject device(String devId) {
        return TuyaHomeSdk.find("devices", "devId", devId);
    }

    @Test
    public void groupWithoutDevicesIsDismissedAndOfflineGroupOpensDetail() {
        start();
        clickTile(0, R.id.iv_dev_switch);
        press(dialog("The group has no device"), DialogInterface.BUTTON_POSITIVE);
        press(dialog("Dismiss this group?"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Group dismissed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, TuyaHomeSdk.find("groups", "id", 7));
        assertEquals("[Fan group, Lamp, Lamp, Heater, Shared devices, Fan]", texts().toString());

        clickTile(0, R.id.iv_dev_switch);
        press(dialog("No device of the group is online"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("[group Bundle[{extra_group_id=8}]]", routes.toString());
    }

    private int switchIcon(int tile) {
        ViewGroup tiles = list().getChildAt(0).findViewById(R.id.fl_mult_dev);
        return shadowOf(((ImageView) tiles.getChildAt(tile).findViewById(R.id.iv_dev_switch)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void groupSwitchReachesOnlineMembersAndLeavesOfflineOnes() {
        store().getJSONArray("groups").getJSONObject(1).getJSONArray("devIds").add("d1");
        start();
        assertEquals(R.drawable.homepage_classic_multi_item_on, switchIcon(2));
        clickTile(1, R.id.iv_dev_switch);
        assertEquals(false, device("d1").getJSONObject("dps").get("1"));
        assertEquals(null, device("d2").get("dps"));
        assertEquals(R.drawable.homepage_classic_multi_item_off, switchIcon(1));
        assertEquals(R.drawable.homepage_classic_multi_item_off, switchIcon(2));
    }

    @Test
    public void familyShiftRenameAndRemoval() {
        start();
        FamilyServiceImpl family = (FamilyServiceImpl) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        family.shiftFamily(2);
        idle();
        assertEquals("[Till]", texts().toString());
        family.renameFamily("Store");
        idle();
        TextView name = activity.findViewById(R.id.tv_family_name);
        assertEquals("Store", name.getText().toString());

        family.removeFamily(2);
        idle();
        dialog("You have been removed from the family \"Store\"");
        assertEquals("Flat", name.getText().toString());
        assertEquals("[Empty group, Fan group, Lamp, Lamp, Heater, Shared devices, Fan]", texts().toString());
    }

    @Test
    public void defaultHomeIsCreatedAndNoticeOpens() {
        store().put("homes", new JSONArray());
        store().put("flyrent.notice", JSONObject.parseObject("{\"id\": 3, \"title\": \"News\", \"content\": \"Prices drop\", \"buttonText\": \"OK\"}"));
        start();
        assertEquals("acmehome", store().getJSONArray("homes").getJSONObject(0).getString("name"));

        Intent notice = shadowOf(activity).getNextStartedActivity();
        Activity tips = Robolectric.buildActivity(UserTipsActivity.class, notice).setup().get();
        assertEquals("[News, Prices drop, OK]", texts(tips.findViewById(android.R.id.content)).toString());
        tips.findViewById(R.id.btn_tips_confirm).performClick();
        assertTrue(tips.isFinishing());
    }

    @Test
    public void intentExtrasEventsAndLocationRefusal() throws InterruptedException {
        FamilyHomeFragment fragment = start(new Intent().putExtra("devId", "d3"));
        assertEquals("[panel Bundle[{devId=d3}]]", routes.toString());
        TuyaSdk.getEventBus().post(new GroupDeviceJumpEventModel(8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(routes.contains("panel Bundle[{homeId=1, groupId=8}]"));
        TuyaSdk.getEventBus().post(new DevControlPanelEventModel("d1"));
        for (int i = 0; i < 200 && !routes.contains("panel Bundle[{devId=d1}]"); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(routes.contains("panel Bundle[{devId=d1}]"));

        fragment.onRequestPermissionsResult(222, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, new int[]{-1});
        assertEquals("Without the location permission nearby devices cannot be found", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesGlobalUtil.getBoolean("HAS_CHOOSE_PROHIBIT_BLE_LOCATE"));
    }
}
