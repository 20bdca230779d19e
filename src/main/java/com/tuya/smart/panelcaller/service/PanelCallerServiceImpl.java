/*
 * Opens panels by routing to "panel" through UrlRouter with a Bundle. A device panel carries devId
 * as a string; a group panel carries groupId and homeId as longs. This class keeps no state, so
 * cancel and onDestroy have nothing to do.
 */
package com.tuya.smart.panelcaller.service;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import unnamed.UrlRouter;

/**
 * The panels belong to the device SDK; they open through the route "panel" with devId, or groupId
 * and homeId.
 */
public class PanelCallerServiceImpl extends AbsPanelCallerService {
    @Override
    public void goPanel(Activity activity, DeviceBean device) {
        Bundle bundle = new Bundle();
        bundle.putString("devId", device.getDevId());
        UrlRouter.open(UrlRouter.makeBuilderWithParams(activity, "panel", bundle));
    }

    @Override
    public void goPanel(Activity activity, GroupBean group, long homeId) {
        Bundle bundle = new Bundle();
        // The group id goes in as a long, the same type as homeId, not as a string like devId.
        bundle.putLong("groupId", group.getId());
        bundle.putLong("homeId", homeId);
        UrlRouter.open(UrlRouter.makeBuilderWithParams(activity, "panel", bundle));
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onDestroy() {
    }
}
