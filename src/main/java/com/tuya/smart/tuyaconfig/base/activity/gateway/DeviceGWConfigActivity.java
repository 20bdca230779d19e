/*
 * Hosts BindDeviceFragment in the bind container and listens on the SDK event bus from onCreate
 * until onDestroy. Page events switch the visible container, and gateway-list events rewrite the
 * gateway text. While the fragment reports that it is configuring, back posts a stop-status event
 * instead of leaving the screen.
 */
package com.tuya.smart.tuyaconfig.base.activity.gateway;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.tuyaconfig.R;
import com.tuya.smart.tuyaconfig.base.bean.GwInfoBean;
import com.tuya.smart.tuyaconfig.base.fragment.BindDeviceFragment;
import com.tuyasmart.stencil.base.activity.BaseActivity;
import com.tuyasmart.stencil.event.type.DeviceConfigStatusEventModel;

import unnamed.GwListEvent;
import unnamed.PageNavigationEvent;

/**
 * Set-up of a gateway for the device type it is handed (capability, category): the bind page, then
 * the page that the set-up names (1 the result, 2 the failure, 5 stopped); the gateways it is sent
 * are listed. Back during a set-up stops it.
 */
public class DeviceGWConfigActivity extends BaseActivity {
    /**
     * Indexed by the page id in PageNavigationEvent; slots 3 and 4 hold 0 and are skipped, so ids
     * 3 and 4 hide every listed page.
     */
    private static final int[] PAGES = {R.id.config_bind_page, R.id.config_success_page, R.id.config_failure_page, 0, 0, R.id.config_stopped_page};
    private BindDeviceFragment bindPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_gw_config);
        setTitle(R.string.config_gateway_title);
        setDisplayHomeAsUpEnabled();
        String category = getIntent().getStringExtra("extra_device_type_category");
        ((TextView) findViewById(R.id.config_setup_info)).setText(category);
        bindPage = new BindDeviceFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.config_bind_page, bindPage).commit();
        // Registered only after the layout and the fragment are in place; onDestroy unregisters
        // before the activity tears down.
        TuyaSdk.getEventBus().register(this);
    }

    public void onEvent(PageNavigationEvent event) {
        // With page id 2, only the failure container becomes visible; an id outside 0 to 5 hides
        // all of them.
        for (int i = 0; i < PAGES.length; i++) {
            if (PAGES[i] != 0) {
                findViewById(PAGES[i]).setVisibility(i == event.getPageId() ? View.VISIBLE : View.GONE);
            }
        }
    }

    public void onEvent(GwListEvent event) {
        // Each name is followed by a newline, so the text ends with one; an empty list clears the
        // view.
        StringBuilder names = new StringBuilder();
        for (GwInfoBean gateway : event.getGwList()) {
            names.append(gateway.getName()).append('\n');
        }
        ((TextView) findViewById(R.id.config_gw_list)).setText(names);
    }

    @Override
    public void onBackPressed() {
        // While configuring, back only posts DeviceConfigStatusEventModel(true) and the screen
        // stays; a later back press leaves once the fragment is no longer configuring.
        if (bindPage.isConfiguring()) {
            TuyaSdk.getEventBus().post(new DeviceConfigStatusEventModel(true));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        TuyaSdk.getEventBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "DeviceGWConfigActivity";
    }
}
