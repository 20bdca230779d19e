package com.tuyasmart.stencil.event.type;

/**
 * Asks the home page to open a device's panel once the device is known.
 */
public class DevControlPanelEventModel {
    private final String gwId;

    public DevControlPanelEventModel(String gwId) {
        this.gwId = gwId;
    }

    public String getGwId() {
        return gwId;
    }
}
