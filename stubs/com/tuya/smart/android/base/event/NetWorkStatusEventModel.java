// Stand-in for the device-cloud SDK's network change event, posted on TuyaSdk.getEventBus().
package com.tuya.smart.android.base.event;

public class NetWorkStatusEventModel {
    private final boolean available;

    public NetWorkStatusEventModel(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
