/*
 * Reads every file in CrashReporter's crash folder as UTF-8 text and sends them all, with the
 * remark, in one asynchronous request. On success it deletes just the files that were read.
 * CrashReporter.init must have run first, since getCrashDir needs its context.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends the saved crash reports, with a remark, to the cloud; each sent report is deleted.
 */
public class CrashReportUploader {
    public static final String API_UPLOAD = "tuya.m.crash.report.upload";

    public void upload(String remark) {
        File[] files = CrashReporter.getInstance().getCrashDir().listFiles();
        // No folder (listFiles gives null) or no files: no request is made.
        if (files == null || files.length == 0) {
            return;
        }
        // Only files read here are deleted later, so unreadable ones and any written after this
        // call stay for a later upload.
        final List<File> sent = new ArrayList<>();
        List<String> reports = new ArrayList<>();
        for (File file : files) {
            try {
                reports.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                sent.add(file);
            } catch (IOException e) {
                AppLogger.warn("CrashReportUploader", "cannot read " + file);
            }
        }
        ApiParams params = new ApiParams(API_UPLOAD, "1.0");
        params.putPostData("remark", remark);
        params.putPostData("reports", reports);
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            // On failure nothing is deleted, so the same reports go again next time.
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                AppLogger.warn("CrashReportUploader", "upload failed: " + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                for (File file : sent) {
                    file.delete();
                }
            }
        });
    }
}
