package com.tuya.smart.tuyaconfig.base.model;

import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

import java.util.List;

public interface IDeviceTypeModel {
    /** Loads the device types. */
    void b();

    /** The loaded device types. */
    List<DeviceTypeBeanWrapper> e();

    /** Whether the user has set up a gateway. */
    boolean j();

    /** Whether a gateway can be set up from the type list. */
    boolean k();
}
