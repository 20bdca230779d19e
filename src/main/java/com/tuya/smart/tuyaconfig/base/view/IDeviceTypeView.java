/*
 * A page showing the device type list, which can also show a toast and close itself.
 */
package com.tuya.smart.tuyaconfig.base.view;

import com.tuya.smart.tuyaconfig.base.bean.DeviceTypeBeanWrapper;

import java.util.List;

public interface IDeviceTypeView {
    void showToast(String msg);

    void updateTypeList(List<DeviceTypeBeanWrapper> list);

    void finishActivity();
}
