/*
 * Push route handler that reads the "action" string from the bundle and calls register or
 * unregister on the FcmManager singleton; any other action does nothing.
 */
package com.tuya.smart.fcmpush;

import android.content.Context;
import android.os.Bundle;

import unnamed.FcmManager;
import unnamed.PushRouteHandler;

public class FcmApp extends PushRouteHandler {

    @Override
    public void route(Context context, String target, Bundle bundle, int requestCode) {
        // A switch on a null String throws NullPointerException, so the bundle must carry an
        // "action" value.
        switch (bundle.getString("action")) {
            case "register":
                FcmManager.getInstance().register();
                break;
            case "unregister":
                FcmManager.getInstance().unregister();
                break;
        }
    }
}
