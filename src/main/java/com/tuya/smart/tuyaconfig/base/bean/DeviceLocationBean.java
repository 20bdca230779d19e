package com.tuya.smart.tuyaconfig.base.bean;

/**
 * A place a device can be put.
 */
public class DeviceLocationBean {
    private String geoName;

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }
}
