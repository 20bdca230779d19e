// Stand-in for the device-cloud SDK's plain result callback.
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String errorCode, String errorMsg);

    void onSuccess();
}
