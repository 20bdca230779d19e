/*
 * Drives an app update in two steps. The download dialog queues the apk with the system
 * DownloadManager and stores the version and download id as JSON in the "upgrade" preferences.
 * Later, getUpdateDO reads that record back so the install dialog can open the finished file. Each
 * new download replaces the stored record.
 */
package com.tuya.smart.upgrade;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.personal.R;
import com.tuya.smart.upgrade.bean.UpdateBean;
import com.tuya.smart.upgrade.sqlite.model.UpdateDO;

/**
 * The update dialogs, the apk download through the download manager and the record kept of it.
 */
public class UpdateUtil {
    /**
     * The apk MIME type, set on both the download request and the install intent so the system
     * opens the file with the package installer.
     */
    private static final String APK_MIME = "application/vnd.android.package-archive";

    public interface UpdateDownloadDialogListener {
        void onCancel();

        void onSubmit(UpdateBean bean);
    }

    public static void showDonwloadDialog(final Context context, final UpdateBean bean, final UpdateDownloadDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.update_new_version, bean.getVersion()))
                .setMessage(bean.getDesc())
                .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download is queued before the listener hears of it, so onSubmit runs
                        // with the download already started.
                        download(context, bean);
                        listener.onSubmit(bean);
                    }
                })
                .setNegativeButton(R.string.update_later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void showInstallDialog(final Context context, final UpdateDO updateDO, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.update_downloaded, updateDO.version))
                .setPositiveButton(R.string.update_install, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The content Uri comes from the download manager for the stored id. The
                        // read grant lets the installer open it, and NEW_TASK allows starting from
                        // a context that is not an activity.
                        intent.setDataAndType(manager.getUriForDownloadedFile(updateDO.downloadId), APK_MIME);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.update_later, cancelListener)
                .show();
    }

    /** The kept download, or null when none was started. */
    public static UpdateDO getUpdateDO(Context context) {
        String json = context.getSharedPreferences("upgrade", Context.MODE_PRIVATE).getString("update_do", null);
        // Reads the same preferences file and key that download writes.
        return json == null ? null : JSON.parseObject(json, UpdateDO.class);
    }

    private static void download(Context context, UpdateBean bean) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bean.getUrl()));
        request.setTitle(context.getString(R.string.app_name));
        request.setMimeType(APK_MIME);
        UpdateDO updateDO = new UpdateDO();
        updateDO.version = bean.getVersion();
        // enqueue returns the id used later to find the downloaded file, and it is stored together
        // with the version.
        updateDO.downloadId = manager.enqueue(request);
        // apply writes in the background; the record is replaced rather than added to, so only the
        // latest download is kept.
        context.getSharedPreferences("upgrade", Context.MODE_PRIVATE).edit()
                .putString("update_do", JSON.toJSONString(updateDO)).apply();
    }
}
