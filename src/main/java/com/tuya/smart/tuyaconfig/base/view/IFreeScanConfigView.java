/*
 * A scan set-up page updated per device id with its result and name, and per uuid with success and
 * failure counts.
 */
package com.tuya.smart.tuyaconfig.base.view;

import com.tuya.smart.android.mvp.view.IView;

public interface IFreeScanConfigView extends IView {
    void updateDeviceConfigStatus(String id, boolean isSucessed);

    void updateBlueMeshSubDevicesResult(boolean isSuccessed, String uuid, int successCount, int failed);

    void updateDeviceName(String id, String name);
}
