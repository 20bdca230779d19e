/*
 * Holds one scanned device's set-up record as plain get/set properties, with no logic of its own.
 */
package com.tuya.smart.tuyaconfig.base.bean;

/**
 * One scanned device waiting for set-up: its type (1-5) and set-up status (4097 not set up, 4098 failed, 4099 set up).
 */
public class DeviceScanConfigBean {
    private String deviceConfigId;
    private String name;
    /**
     * Stays 0 until set, which is outside the type range given above; the setter takes any int
     * without a check.
     */
    private int deviceType;
    /**
     * Also 0 until set, matching none of the three status codes; setConfigStatus does no range
     * check either.
     */
    private int configStatus;

    public String getDeviceConfigId() {
        return deviceConfigId;
    }

    public void setDeviceConfigId(String deviceConfigId) {
        this.deviceConfigId = deviceConfigId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getConfigStatus() {
        return configStatus;
    }

    public void setConfigStatus(int configStatus) {
        this.configStatus = configStatus;
    }
}
