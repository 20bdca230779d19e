package com.tuya.smart.tuyaconfig.base.activity;

import android.os.Bundle;

import com.tuya.smart.tuyaconfig.R;

/**
 * Set-up in AP mode for the device type it is handed (pid, capability, category): the EZ screen's
 * pages, with the presenter's set-up mode 0 (AP).
 */
public class DeviceApConfigActivity extends DeviceEzConfigActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("config_mode", 0);
        super.onCreate(savedInstanceState);
        setTitle(R.string.config_ap_title);
    }
}
