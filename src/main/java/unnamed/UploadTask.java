/*
 * Reads each listed log file as UTF-8 text and sends all readable ones in a single request under
 * the post key logs. The files are deleted only when the cloud reports success. Unreadable files
 * are logged, skipped and left on disk. On failure every file stays on disk.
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
 * Sends the listed statistics log files to the cloud; each sent file is deleted.
 */
public class UploadTask implements Runnable {
    public static final String API_UPLOAD = "tuya.m.stat.log.upload";

    private final ArrayList<String> files;

    public UploadTask(ArrayList<String> files) {
        this.files = files;
    }

    @Override
    public void run() {
        // sent holds a File for each log added to the request, so only files whose text was
        // actually uploaded are deleted.
        final List<File> sent = new ArrayList<>();
        List<String> logs = new ArrayList<>();
        for (String path : files) {
            try {
                File file = new File(path);
                logs.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                sent.add(file);
            } catch (IOException e) {
                StatLogger.logError("UploadTask", "cannot read " + path);
            }
        }
        // When no file could be read, no request is made.
        if (logs.isEmpty()) {
            return;
        }
        ApiParams params = new ApiParams(API_UPLOAD, "1.0");
        params.putPostData("logs", logs);
        new Business().asyncRequest(params, Boolean.class, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                StatLogger.logError("UploadTask", "upload failed: " + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The boolean result of delete is not checked.
                for (File file : sent) {
                    file.delete();
                }
            }
        });
    }
}
