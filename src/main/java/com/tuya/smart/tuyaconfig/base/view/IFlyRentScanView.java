/*
 * A scan page that shows scanned text through updateUUid, goes on to success with a device id, and
 * releases its camera.
 */
package com.tuya.smart.tuyaconfig.base.view;

import com.tuya.smart.android.mvp.view.IView;

public interface IFlyRentScanView extends IView {
    void updateUUid(String text);

    void gotoSucc(String devId);

    void releaseCamera();
}
