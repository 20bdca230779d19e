/*
 * Listener contract that takes a device set-up status model through onEvent.
 */
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.DeviceConfigStatusEventModel;

public interface DeviceConfigStatusEvent {
    void onEvent(DeviceConfigStatusEventModel model);
}
