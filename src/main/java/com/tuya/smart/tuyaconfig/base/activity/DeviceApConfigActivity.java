package com.tuya.smart.tuyaconfig.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.tuyaconfig.R;

/**
 * Set-up in AP mode for the device type it is handed (pid, capability, category).
 */
public class DeviceApConfigActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.config_activity_device_setup);
        setTitle(R.string.config_ap_title);
        String pid = getIntent().getStringExtra("intent_data_pid");
        String category = getIntent().getStringExtra("extra_device_type_category");
        ((TextView) findViewById(R.id.config_setup_info)).setText(category + " " + pid);
    }
}
