/*
 * Shows the handed device type as "category pid" in the shared set-up layout, under the GPRS tip
 * title.
 */
package com.tuya.smart.tuyaconfig.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The tip for a device type that goes online by GPRS (pid, capability, category).
 */
public class GPRSTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_device_setup);
        setTitle(R.string.config_gprs_title);
        setDisplayHomeAsUpEnabled();
        String pid = getIntent().getStringExtra("intent_data_pid");
        String category = getIntent().getStringExtra("extra_device_type_category");
        ((TextView) findViewById(R.id.config_setup_info)).setText(category + " " + pid);
    }

    @Override
    protected String getPageName() {
        return "GPRSTipActivity";
    }
}
