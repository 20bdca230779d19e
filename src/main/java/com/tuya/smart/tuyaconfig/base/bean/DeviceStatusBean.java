/*
 * Carries one device's id and name with a user's role and the device's statuses as plain string
 * properties, with no behavior of their own.
 */
package com.tuya.smart.tuyaconfig.base.bean;

/**
 * A user's relation to one device: role (agent or consumer), device status (online or offline) and service status (running or stopped).
 */
public class DeviceStatusBean {
    private String deviceId;
    private String deviceName;
    /**
     * Role and both statuses are free text: the setters accept any string, null included, so
     * readers compare the text themselves and must cope with values other than those listed above.
     */
    private String userRole;
    private String deviceStatus;
    private String serviceStatus;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getDeviceStatus() {
        return deviceStatus;
    }

    public void setDeviceStatus(String deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
