/*
 * Schedules a delayed upload of pending log files on one background handler thread, but only when
 * the network policy check returns 1. The thread is created by the first call that passes that
 * check. Each later call cancels anything still queued and posts a fresh task, so only the newest
 * request runs.
 */
package com.tuya.smart.stat;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

import tuya.com.log.sdk.TuyaOutPointInterface;

import unnamed.AppContextProvider;
import unnamed.UploadPolicy;
import unnamed.UploadTask;
import unnamed.UuidGenerator;

public class UploadCore {
    private Handler uploadHandler;
    private HandlerThread uploadThread;

    public static UploadCore getInstance() {
        return UploadCoreFactory.instance;
    }

    /**
     * Example: two scheduleDefaultUpload calls 500 ms apart give a single upload, about 2000 ms
     * after the second call.
     */
    public synchronized void scheduleUpload(boolean isImmediately, long delayMillis) {
        if (UploadPolicy.getNetworkPolicy(AppContextProvider.getContext()) != 1) {
            return;
        }
        if (uploadThread == null) {
            uploadThread = new HandlerThread("UploadCore" + UuidGenerator.generate());
            uploadThread.start();
            uploadHandler = new Handler(uploadThread.getLooper());
            ArrayList<String> files = TuyaOutPointInterface.getUploadFilesList(isImmediately);
            UploadTask uploadTask = new UploadTask(files);
            uploadHandler.postDelayed(uploadTask, delayMillis);
        } else {
            // Passing null removes every pending task and message on this handler.
            uploadHandler.removeCallbacksAndMessages(null);
            ArrayList<String> files = TuyaOutPointInterface.getUploadFilesList(isImmediately);
            UploadTask uploadTask = new UploadTask(files);
            uploadHandler.postDelayed(uploadTask, delayMillis);
        }
    }

    public synchronized void scheduleDefaultUpload() {
        scheduleUpload(false, 2000L);
    }

    interface UploadCoreFactory {
        UploadCore instance = new UploadCore();
    }
}
