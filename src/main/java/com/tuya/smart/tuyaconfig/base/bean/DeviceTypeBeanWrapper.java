package com.tuya.smart.tuyaconfig.base.bean;

/**
 * A device type as the type list holds it.
 */
public class DeviceTypeBeanWrapper {
    private DeviceTypeBean typeBean;

    public DeviceTypeBeanWrapper(DeviceTypeBean typeBean) {
        this.typeBean = typeBean;
    }

    public DeviceTypeBean getTypeBean() {
        return typeBean;
    }
}
