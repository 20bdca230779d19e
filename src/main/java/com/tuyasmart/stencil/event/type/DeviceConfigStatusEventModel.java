package com.tuyasmart.stencil.event.type;

/**
 * Tells a running device set-up to go on or to stop.
 */
public class DeviceConfigStatusEventModel {
    private final boolean stop;

    public DeviceConfigStatusEventModel(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
