package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tuya.smart.personal.base.fragment.PersonalCenterFragment;
import com.tuya.smart.upgrade.UpdateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cloud.CloudServer;

/** The update check, started from the personal tab's "Check for updates" row. */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-center-cloud.json").getAbsolutePath());
        CloudServer.reset();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(activity);
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PersonalCenterFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AlertDialog checkVersion() {
        ShadowToast.reset();
        ((ListView) activity.findViewById(R.id.lv_menu)).performItemClick(null, 9, 9);
        Dialog checking = ShadowDialog.getLatestDialog();
        assertTrue(checking.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(checking.isShowing());
        AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
        return latest != checking && latest.isShowing() ? latest : null;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notDownloadedThenDownloadingThenDownloadedAndInstalled() {
        AlertDialog offer = checkVersion();
        assertEquals("New version 1.2.0", shadowOf(offer).getTitle().toString());
        press(offer, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(offer.isShowing());

        press(checkVersion(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("Version 1.2.0 is being downloaded", ShadowToast.getTextOfLatestToast());

        assertEquals(null, checkVersion());
        assertEquals("Version 1.2.0 is being downloaded", ShadowToast.getTextOfLatestToast());

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = UpdateUtil.getUpdateDO(activity).downloadId;
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        AlertDialog install = checkVersion();
        assertEquals("Version 1.2.0 is downloaded. Install it now?", shadowOf(install).getTitle().toString());
        press(install, DialogInterface.BUTTON_POSITIVE);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", started.getType());

        // A failed download is offered again.
        shadowOf(shadowOf(manager).getRequest(id)).setStatus(DownloadManager.STATUS_FAILED);
        assertEquals("New version 1.2.0", shadowOf(checkVersion()).getTitle().toString());
    }

    @Test
    public void sameOrOlderVersionIsNoNewVersionAndACloudFailureIsShown() {
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "1.0.0");
        assertEquals(null, checkVersion());
        assertEquals("This is the latest version", ShadowToast.getTextOfLatestToast());
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "0.9.12");
        assertEquals(null, checkVersion());
        assertEquals("This is the latest version", ShadowToast.getTextOfLatestToast());
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "1.0.10");
        assertEquals("New version 1.0.10", shadowOf(checkVersion()).getTitle().toString());

        CloudServer.store().put("errors", com.alibaba.fastjson.JSON.parseObject(
                "{\"tuya.ia.app.version.latest\": {\"code\": \"E1\", \"msg\": \"Network busy\"}}"));
        assertEquals(null, checkVersion());
        assertEquals("Network busy", ShadowToast.getTextOfLatestToast());
    }
}
