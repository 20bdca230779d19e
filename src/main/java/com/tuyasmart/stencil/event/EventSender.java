package com.tuyasmart.stencil.event;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.event.type.PageCloseEventModel;

/**
 * Posts the app's events on the SDK event bus.
 */
public class EventSender {

    public static void send(Object event) {
        TuyaSdk.getEventBus().post(event);
    }

    /** Asks the pages before the current one to close. */
    public static void closeBeforeActivity() {
        send(new PageCloseEventModel());
    }
}
