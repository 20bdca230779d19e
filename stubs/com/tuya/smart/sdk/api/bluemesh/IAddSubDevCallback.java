// Stand-in for the device-cloud SDK's mesh sub-device callback: the new sub-device's id, or the error.
package com.tuya.smart.sdk.api.bluemesh;

public interface IAddSubDevCallback {
    void onError(String errorCode, String errorMsg);

    void onSuccess(String devId);
}
