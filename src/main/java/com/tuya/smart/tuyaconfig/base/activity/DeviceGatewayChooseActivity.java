/*
 * Shows the device type's capability, read from extra_device_type_capability, as text in the
 * shared set-up layout, with a title for choosing the gateway.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The choice of the gateway for a device type of the capability it is handed.
 */
public class DeviceGatewayChooseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_device_setup);
        setTitle(R.string.config_gateway_choose_title);
        setDisplayHomeAsUpEnabled();
        // Falls back to 0 when the extra is missing, so the screen then shows "0".
        long capability = getIntent().getLongExtra("extra_device_type_capability", 0);
        ((TextView) findViewById(R.id.config_setup_info)).setText(String.valueOf(capability));
    }

    @Override
    protected String getPageName() {
        return "DeviceGatewayChooseActivity";
    }
}
