/*
 * Runs the launcher MainActivity, switches to the personal tab and exercises its menu against a
 * CloudServer loaded from a fixture. setUp leaves the activity and the menu list in fields that
 * all helpers and tests share. The tests cover the header texts, what each menu tap starts or
 * routes to, the profile page, the statistics debug setting, and the message switch stored in the
 * cloud and set back on error. They also cover the update check, whose dialog or toast depends on
 * the cloud's latest version and on the DownloadManager status of an earlier download.
 */
package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.personal.base.activity.FeedbackActivity;
import com.tuya.smart.personal.base.activity.message.MessageActivity;
import com.tuya.smart.personal.base.activity.order.OrderManagerActivity;
import com.tuya.smart.uispecs.component.SwitchButton;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cloud.CloudServer;
import unnamed.MainActivity;
import unnamed.PushRouteHandler;
import unnamed.StatLogger;
import unnamed.UrlRouter;

/** The personal tab of the launcher and the update check from its menu. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private Activity activity;
    private ListView menu;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-center-cloud.json").getAbsolutePath());
        CloudServer.reset();
        // The home tab asks for the location permission after its first load.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_COARSE_LOCATION");
        // The launcher is built only after the permission is granted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab switch is followed by idle so the personal tab loads its data before the menu
        // list is looked up.
        activity.findViewById(R.id.tab_personal).performClick();
        idle();
        menu = activity.findViewById(R.id.lv_menu);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MenuBean row(int position) {
        return (MenuBean) menu.getAdapter().getItem(position);
    }

    private Intent tap(int position) {
        menu.performItemClick(null, position, position);
        // Returns null when the tap started no activity, which is how tests detect rows that route
        // elsewhere or do nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private SwitchButton messageSwitch() {
        // Position 3 is the message switch row; the row is built afresh on each call, so every
        // read reflects the adapter's current state.
        return menu.getAdapter().getView(3, null, menu).findViewById(R.id.sb_subtitle);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void menuFromTheDataAndWhatEachTapOpens() {
        assertEquals("Ann", text(R.id.tv_nick_name));
        assertEquals("ann@example.com", text(R.id.tv_user_name));
        // The fixture menu has 11 entries.
        assertEquals(11, menu.getAdapter().getCount());
        assertEquals("https://help.example.com/faq", row(6).getUri());
        assertTrue(messageSwitch().isChecked());

        assertEquals(OrderManagerActivity.class.getName(), tap(1).getComponent().getClassName());
        assertEquals(MessageActivity.class.getName(), tap(2).getComponent().getClassName());
        // After the messages tap, row 2 reports no red dot.
        assertFalse(row(2).isNeedShowRedDot());
        assertEquals(FeedbackActivity.class.getName(), tap(5).getComponent().getClassName());
        Intent faq = tap(6);
        assertEquals("https://help.example.com/faq", faq.getDataString());
        assertEquals("FAQ", faq.getStringExtra("Title"));
        // A one-element array lets the anonymous handler write the routed target back to the test.
        final String[] shared = new String[1];
        // A handler for "friend" captures row 7's route, so that tap starts no activity and the
        // target can be checked.
        UrlRouter.register("friend", new PushRouteHandler() {
            @Override
            public void route(Context context, String target, Bundle bundle, int requestCode) {
                shared[0] = target;
            }
        });
        assertEquals(null, tap(7));
        assertEquals("friend", shared[0]);
        assertEquals("tel:555-0100", tap(8).getDataString());
        // Row 0 starts nothing.
        assertEquals(null, tap(0));
    }

    /** Taps the button and starts the page it asked for. */
    private Activity open(int button) throws Exception {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The class name comes from the intent's component, so any page the button starts can be
        // built the same way.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void infoPageShowsTheUserAndANewNicknameReachesTheCloudAndTheHeader() throws Exception {
        Activity info = open(R.id.ll_personal_info);
        assertEquals("ann@example.com", ((TextView) info.findViewById(R.id.tv_account)).getText().toString());
        EditText name = info.findViewById(R.id.et_nick_name);
        assertEquals("Ann", name.getText().toString());
        name.setText("Annie");
        info.findViewById(R.id.btn_save_nick_name).performClick();
        idle();
        // Saving writes the new nickName into the cloud's user object.
        assertEquals("Annie", CloudServer.store().getJSONObject("user").getString("nickName"));
        info.onBackPressed();
        // After back, the launcher header already shows the new name.
        assertEquals("Annie", text(R.id.tv_nick_name));
    }

    @Test
    public void settingsShowAndTurnTheStatisticsDebugLog() throws Exception {
        // The debug flag is set before settings opens, so the checkbox starts checked from it.
        StatLogger.setDebug(true);
        CheckBox debug = open(R.id.btn_settings).findViewById(R.id.cb_stat_debug);
        assertTrue(debug.isChecked());
        debug.performClick();
        // Clicking the checkbox turns the statistics debug flag off.
        assertFalse(StatLogger.isDebug());
    }

    @Test
    public void messageSwitchIsKeptInTheCloudAndTurnsBackWhenThatFails() {
        // setChecked runs the switch's listener, which sends the change; after idle the store
        // holds false under the toggle key.
        messageSwitch().setChecked(false);
        idle();
        assertEquals(false, CloudServer.store().get("tuya.ia.message.toggle"));
        assertFalse(messageSwitch().isChecked());

        // With the set request now failing, turning the switch on is rolled back to off once the
        // reply is handled.
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.ia.message.toggle.set': {'code': 'E1', 'msg': 'busy'}}"));
        messageSwitch().setChecked(true);
        idle();
        assertFalse(messageSwitch().isChecked());
    }

    /** Taps "Check for updates"; answers the dialog it opened, if any. */
    private AlertDialog checkVersion() {
        // Clears the toast record, so any toast read afterwards comes from this check.
        ShadowToast.reset();
        // Position 9 is the update check row.
        menu.performItemClick(null, 9, 9);
        Dialog checking = ShadowDialog.getLatestDialog();
        // A progress dialog is showing while the request is queued; idle handles the reply and
        // closes it.
        assertTrue(checking.isShowing());
        idle();
        assertFalse(checking.isShowing());
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        // Only a newer alert dialog that is showing counts as an answer; null means the check
        // ended with a toast.
        return latest != checking && latest.isShowing() ? latest : null;
    }

    private static void press(AlertDialog dialog, int button) {
        // The dialog's own button is clicked, then the looper runs so its handler's work
        // completes.
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void updateNotDownloadedThenDownloadingThenDownloadedAndInstalled() {
        AlertDialog offer = checkVersion();
        assertEquals("New version 1.2.0", shadowOf(offer).getTitle().toString());
        // The negative button closes the offer without downloading.
        press(offer, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());

        // Accepting starts the download; a second check while it is pending shows the same toast
        // and no dialog.
        press(checkVersion(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Version 1.2.0 is being downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(null, checkVersion());
        assertEquals("Version 1.2.0 is being downloaded", ShadowToast.getTextOfLatestToast());

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id is read from the state UpdateUtil keeps, so the test can change that
        // request's status in the shadow DownloadManager.
        long id = UpdateUtil.getUpdateDO(activity).downloadId;
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AlertDialog install = checkVersion();
        // Once the download is reported successful, the check offers to install instead of
        // downloading.
        assertEquals("Version 1.2.0 is downloaded. Install it now?", shadowOf(install).getTitle().toString());
        press(install, DialogInterface.BUTTON_POSITIVE);
        // Installing starts an intent with the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(activity).getNextStartedActivity().getType());

        // A failed download is offered again.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        assertEquals("New version 1.2.0", shadowOf(checkVersion()).getTitle().toString());
    }

    @Test
    public void sameOrOlderVersionIsNoNewVersionAndACloudFailureIsShown() {
        // The latest-version object in the store is edited in place, so each check sees the new
        // value.
        JSONObject latest = CloudServer.store().getJSONObject("tuya.ia.app.version.latest");
        // A latest version of 1.0.0 or 0.9.12 shows the "latest version" toast, while 1.0.10 opens
        // an offer.
        for (String version : new String[]{"1.0.0", "0.9.12"}) {
            latest.put("version", version);
            assertEquals(null, checkVersion());
            assertEquals("This is the latest version", ShadowToast.getTextOfLatestToast());
        }
        latest.put("version", "1.0.10");
        assertEquals("New version 1.0.10", shadowOf(checkVersion()).getTitle().toString());

        // When the version request fails, the cloud's msg is shown as a toast and no dialog opens.
        CloudServer.store().put("errors", JSON.parseObject("{'tuya.ia.app.version.latest': {'code': 'E1', 'msg': 'Network busy'}}"));
        assertEquals(null, checkVersion());
        assertEquals("Network busy", ShadowToast.getTextOfLatestToast());
    }
}
