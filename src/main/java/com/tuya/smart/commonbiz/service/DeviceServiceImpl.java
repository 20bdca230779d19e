package com.tuya.smart.commonbiz.service;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.event.type.MyDeviceListUpdateModel;

/**
 * A dismissed group leaves the device list, so the lists showing it are told to reload.
 */
public class DeviceServiceImpl extends AbsDeviceService {
    @Override
    public void onGroupDissolved(long groupId) {
        TuyaSdk.getEventBus().post(new MyDeviceListUpdateModel());
    }
}
