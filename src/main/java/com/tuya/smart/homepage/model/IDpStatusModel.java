package com.tuya.smart.homepage.model;

/**
 * The switch state of a device or group: 1 on, 0 off, -2 no device, -3 no online device.
 */
public interface IDpStatusModel {
    int getDpStatus(String devId, String dpCode);
}
