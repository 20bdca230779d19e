// Stand-in for the device-cloud SDK's mesh group callback: the new group's id, or the error.
package com.tuya.smart.sdk.api.bluemesh;

public interface IAddGroupCallback {
    void onError(String errorCode, String errorMsg);

    void onSuccess(String groupId);
}
