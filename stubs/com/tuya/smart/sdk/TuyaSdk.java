// Stand-in for the device-cloud SDK's entry: keeps the Application and the SDK's event bus
// (greenrobot EventBus 2.4: subscribers' onEvent / onEventMainThread methods).
package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

public class TuyaSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
