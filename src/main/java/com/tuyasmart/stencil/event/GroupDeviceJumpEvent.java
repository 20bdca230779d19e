/*
 * Listener contract that takes a group jump model carrying the group's id.
 */
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.GroupDeviceJumpEventModel;

public interface GroupDeviceJumpEvent {
    void onEvent(GroupDeviceJumpEventModel eventModel);
}
