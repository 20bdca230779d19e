/*
 * Startup sync task that, when run, initializes the CrashReporter singleton with the application
 * context.
 */
package com.tuya.smart.crashcaught;

import unnamed.AppContextProvider;
import unnamed.BaseSyncTask;
import unnamed.CrashReporter;

public class CrashCaughtPipleLine extends BaseSyncTask {
    @Override
    public void run() {
        CrashReporter.getInstance().init(AppContextProvider.getContext());
    }
}
