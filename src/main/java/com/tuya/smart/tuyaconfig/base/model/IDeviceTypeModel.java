package com.tuya.smart.tuyaconfig.base.model;

import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

import java.util.List;

public interface IDeviceTypeModel {
    /** Loads the device types. */
    void loadDeviceTypes();

    /** The loaded device types. */
    List<DeviceTypeBeanWrapper> getDeviceTypeList();

    /** Whether the user has set up a gateway. */
    boolean hasActivatedGateway();

    /** Whether a gateway can be set up from the type list. */
    boolean hasGatewayConfig();
}
