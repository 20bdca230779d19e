/*
 * Listener contract that takes the control-panel model EventSender posts.
 */
package com.tuyasmart.stencil.event;

import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;

public interface OpenDevControlPanelEvent {
    void onEventMainThread(DevControlPanelEventModel model);
}
