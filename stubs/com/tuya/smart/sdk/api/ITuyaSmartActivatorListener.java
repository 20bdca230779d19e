// Stand-in for the device-cloud SDK's Wi-Fi set-up listener: steps "device_find" (the device id)
// and "device_bind_success" (the device), then the activated device or the error.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);

    void onActiveSuccess(DeviceBean devResp);

    void onStep(String step, Object data);
}
