// Stand-in for the device-cloud SDK's Wi-Fi set-up (activator) handle.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}
