package com.tuya.smart.tuyaconfig.base.view;

/**
 * The device binding page: the device found, bound under its name, activated, or the failure.
 */
public interface IBindDeviceView {
    void showDeviceFind(String devId);

    void showBindSuccess(String name);

    void showActiveSuccess(String devId);

    void showConfigFailure(String errorCode, String errorMsg);
}
