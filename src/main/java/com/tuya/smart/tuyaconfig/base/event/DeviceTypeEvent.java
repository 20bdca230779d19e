package com.tuya.smart.tuyaconfig.base.event;

import unnamed.DeviceTypeInfo;

/**
 * Receives a chosen device type from the SDK event bus.
 */
public interface DeviceTypeEvent {
    void onEvent(DeviceTypeInfo info);
}
