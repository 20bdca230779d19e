package com.tuyasmart.stencil.event.type;

/**
 * Asks the home page to open the control panel of the device with this id.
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
