/*
 * A startup sync task whose run initializes the Fresco image pipeline with the application
 * context.
 */
package com.tuya.smart.tuyaconfig.base;

import com.facebook.drawee.backends.pipeline.Fresco;

import unnamed.AppContextProvider;
import unnamed.BaseSyncTask;

public class TuyaConfigSyncPipeLine extends BaseSyncTask {
    @Override
    public void run() {
        Fresco.initialize(AppContextProvider.getAppContext());
    }

}
