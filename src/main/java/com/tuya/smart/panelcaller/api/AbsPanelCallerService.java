/*
 * Contract for opening control panels: a device's from its bean, or a group's from its bean and
 * home id, plus cancel and teardown hooks.
 */
package com.tuya.smart.panelcaller.api;

import android.app.Activity;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/**
 * Opens a device's or a group's control panel.
 */
public abstract class AbsPanelCallerService {
    public abstract void goPanel(Activity activity, DeviceBean device);

    public abstract void goPanel(Activity activity, GroupBean group, long homeId);

    public abstract void cancel();

    public abstract void onDestroy();
}
