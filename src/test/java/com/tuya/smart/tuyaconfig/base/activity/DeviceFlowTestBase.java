package com.tuya.smart.tuyaconfig.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Before;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cloud.CloudServer;
import unnamed.PushRouteHandler;
import unnamed.UrlRouter;

import static org.robolectric.Shadows.shadowOf;

/** Shared set-up of the scan, place and set-up page tests: the cloud data and recorded routes. */
public abstract class DeviceFlowTestBase {
    /** Each route asked: its target, extras and request code. */
    protected final List<Object[]> routes = new ArrayList<>();

    @Before
    public void loadCloud() {
        System.setProperty("cloud.data", new File("src/test/resources/device-cloud.json").getAbsolutePath());
        CloudServer.reset();
    }

    protected void recordRoute(String target) {
        UrlRouter.register(target, new PushRouteHandler() {
            @Override
            public void route(Context context, String target, Bundle bundle, int requestCode) {
                routes.add(new Object[]{target, bundle, requestCode});
            }
        });
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
