/*
 * Each public method builds a new event model and hands it to send, which posts it on the SDK's
 * shared event bus.
 */
package com.tuyasmart.stencil.event;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.event.type.DevControlPanelEventModel;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;

/**
 * Posts the app's events on the SDK's event bus.
 */
public class EventSender {

    protected static void send(Object event) {
        TuyaSdk.getEventBus().post(event);
    }

    public static void sendDevControlPanelOpenedEvent(String devId) {
        send(new DevControlPanelEventModel(devId));
    }

    /**
     * Posts an empty page-close model that carries no data at all.
     */
    public static void closeBeforeActivity() {
        send(new PageCloseEventModel());
    }
}
