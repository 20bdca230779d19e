// Stand-in for the device-cloud SDK's shared thread pool: a few background threads; when all are busy the caller runs the task.
package com.tuya.smart.android.common.task;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();

    private final ThreadPoolExecutor callerRuns = new ThreadPoolExecutor(0, 4, 30, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.CallerRunsPolicy());

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    public void excutorCallerRunsPolicy(Runnable runnable) {
        callerRuns.execute(runnable);
    }
}
