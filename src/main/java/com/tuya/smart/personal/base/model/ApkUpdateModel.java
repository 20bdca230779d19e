/*
 * checkForUpdate sends the request "tuya.ia.app.version.latest". A failure is reported as FAILED;
 * a success goes through getStatus, which compares the cloud version with this app's versionName.
 * When the cloud version is newer, it looks up the download saved by UpdateUtil for that same
 * version and asks DownloadManager for that download's state. onDestroy drops the running request.
 */
package com.tuya.smart.personal.base.model;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDO;
import com.tuya.smart.upgrade.sqlite.model.UpdateDOWrapper;

import unnamed.ToastUtils;

/**
 * Asks the cloud for the latest app version and tells, with the download kept of an earlier
 * check, whether it is being downloaded, downloaded, not downloaded or not newer than this app.
 */
public class ApkUpdateModel {

    public interface UpdateCallback {
        void onUpdateStatus(UpdateDOWrapper wrapper);
    }

    private final Context context;
    /**
     * The request of the latest check; it stays null until the first check.
     */
    private Business business;

    public ApkUpdateModel(Context context) {
        this.context = context;
    }

    public void checkForUpdate(final UpdateCallback callback) {
        // A fresh request each time: onDestroy drops the reply of the check that is running.
        business = new Business();
        // The cloud API name and API version of the latest-version query.
        ApiParams apiParams = new ApiParams("tuya.ia.app.version.latest", "1.0");
        business.asyncRequest(apiParams, UpdateBean.class, new Business.ResultListener<UpdateBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, UpdateBean bizResult, String apiName) {
                // The failure path shows the server's message and reports FAILED without a record
                // or a bean.
                ToastUtils.showToast(context, bizResponse.getErrorMsg());
                callback.onUpdateStatus(new UpdateDOWrapper(UpdateDOWrapper.Status.FAILED, null, null));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, UpdateBean bizResult, String apiName) {
                callback.onUpdateStatus(getStatus(bizResult));
            }
        });
    }

    private UpdateDOWrapper getStatus(UpdateBean bean) {
        // Equal or older versions stop here. For example, cloud "1.2" against app "1.10" compares
        // 2 with 10 and gives -1, which means no new version.
        if (compareVersion(bean.getVersion(), currentVersion()) <= 0) {
            return new UpdateDOWrapper(UpdateDOWrapper.Status.NONEWVERSION, null, bean);
        }
        UpdateDO updateDO = UpdateUtil.getUpdateDO(context);
        // Only a saved download of exactly the offered version counts; a record for another
        // version is ignored.
        if (updateDO != null && updateDO.version.equals(bean.getVersion())) {
            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(updateDO.downloadId));
            // If the download id has no row, the status counts as failed.
            int status = cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) : DownloadManager.STATUS_FAILED;
            cursor.close();
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                return new UpdateDOWrapper(UpdateDOWrapper.Status.DOWNLOADED, updateDO, bean);
            }
            // Pending, running and paused downloads all count as downloading; a failed one falls
            // through and is reported as not yet downloaded.
            if (status != DownloadManager.STATUS_FAILED) {
                return new UpdateDOWrapper(UpdateDOWrapper.Status.DOWNLOADING, updateDO, bean);
            }
        }
        return new UpdateDOWrapper(UpdateDOWrapper.Status.UNDOWNLOADING, null, bean);
    }

    private String currentVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // With no package info, "0" is used, so any cloud version above 0 counts as newer.
            return "0";
        }
    }

    /** Compares dotted version names part by part as numbers. */
    private static int compareVersion(String a, String b) {
        // Missing parts count as 0, so "1.0" equals "1". Each part must parse as an int, or
        // Integer.parseInt throws NumberFormatException. For example, "2.1" against "2.0.5" gives
        // 2=2, then 1>0, so the result is 1.
        String[] as = a.split("\\.");
        String[] bs = b.split("\\.");
        for (int i = 0; i < Math.max(as.length, bs.length); i++) {
            int x = i < as.length ? Integer.parseInt(as[i]) : 0;
            int y = i < bs.length ? Integer.parseInt(bs[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    public void onDestroy() {
        // This is skipped when no check has run yet.
        if (business != null) {
            business.onDestroy();
        }
    }
}
