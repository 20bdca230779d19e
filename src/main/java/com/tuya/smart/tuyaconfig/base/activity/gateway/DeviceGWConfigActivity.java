package com.tuya.smart.tuyaconfig.base.activity.gateway;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * Set-up of a gateway for the device type it is handed (capability, category).
 */
public class DeviceGWConfigActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_device_setup);
        setTitle(R.string.config_gateway_title);
        setDisplayHomeAsUpEnabled();
        String category = getIntent().getStringExtra("extra_device_type_category");
        ((TextView) findViewById(R.id.config_setup_info)).setText(category);
    }

    @Override
    protected String getPageName() {
        return "DeviceGWConfigActivity";
    }
}
