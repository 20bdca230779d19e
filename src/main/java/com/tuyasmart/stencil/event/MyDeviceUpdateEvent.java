/*
 * Listener contract that takes a device-list-changed model through onEventMainThread.
 */
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.MyDeviceListUpdateModel;

public interface MyDeviceUpdateEvent {
    void onEventMainThread(MyDeviceListUpdateModel model);
}
