// Stand-in for the device-cloud SDK's network change subscriber (event bus onEvent method).
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {
    void onEvent(NetWorkStatusEventModel model);
}
