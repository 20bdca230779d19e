package com.tuyasmart.stencil.event.type;

/**
 * Asks for the control panel of one device.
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
