package com.tuya.smart.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.tuya.smart.personal.base.model.ApkUpdateModel;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;

@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    private final List<UpdateDOWrapper> results = new ArrayList<>();
    private Activity activity;
    private ApkUpdateModel model;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/personal-center-cloud.json").getAbsolutePath());
        CloudServer.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        model = new ApkUpdateModel(activity);
    }

    private UpdateDOWrapper check() {
        model.checkForUpdate(new ApkUpdateModel.UpdateCallback() {
            @Override
            public void onUpdateStatus(UpdateDOWrapper wrapper) {
                results.add(wrapper);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return results.get(results.size() - 1);
    }

    @Test
    public void notDownloadedThenDownloadingThenDownloadedAndInstalled() {
        UpdateDOWrapper wrapper = check();
        assertEquals(UpdateDOWrapper.Status.UNDOWNLOADING, wrapper.status);
        final List<String> chosen = new ArrayList<>();
        UpdateUtil.showDonwloadDialog(activity, wrapper.getUpdateBean(), new UpdateUtil.UpdateDownloadDialogListener() {
            @Override
            public void onCancel() {
                chosen.add("cancel");
            }

            @Override
            public void onSubmit(UpdateBean bean) {
                chosen.add(bean.getVersion());
            }
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1.2.0]", chosen.toString());

        wrapper = check();
        assertEquals(UpdateDOWrapper.Status.DOWNLOADING, wrapper.status);
        assertEquals("1.2.0", wrapper.updateDO.version);

        DownloadManager manager = (DownloadManager) activity.getSystemService(Activity.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(manager).getRequest(wrapper.updateDO.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        wrapper = check();
        assertEquals(UpdateDOWrapper.Status.DOWNLOADED, wrapper.status);
        UpdateUtil.showInstallDialog(activity, wrapper.updateDO, null);
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Version 1.2.0 is downloaded. Install it now?", shadowOf(install).getTitle().toString());
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", started.getType());

        // A failed download is offered again.
        shadowOf(shadowOf(manager).getRequest(wrapper.updateDO.downloadId)).setStatus(DownloadManager.STATUS_FAILED);
        assertEquals(UpdateDOWrapper.Status.UNDOWNLOADING, check().status);
    }

    @Test
    public void sameOrOlderVersionIsNoNewVersionAndACloudFailureIsShown() {
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "1.0.0");
        assertEquals(UpdateDOWrapper.Status.NONEWVERSION, check().status);
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "0.9.12");
        assertEquals(UpdateDOWrapper.Status.NONEWVERSION, check().status);
        CloudServer.store().getJSONObject("tuya.ia.app.version.latest").put("version", "1.0.10");
        assertEquals(UpdateDOWrapper.Status.UNDOWNLOADING, check().status);

        CloudServer.store().put("errors", com.alibaba.fastjson.JSON.parseObject(
                "{\"tuya.ia.app.version.latest\": {\"code\": \"E1\", \"msg\": \"Network busy\"}}"));
        assertEquals(UpdateDOWrapper.Status.FAILED, check().status);
        assertEquals("Network busy", ShadowToast.getTextOfLatestToast());
    }
}
