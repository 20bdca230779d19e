/*
 * Holds one checkbox that mirrors StatLogger's debug flag: it shows the current value on open and
 * writes each change back immediately.
 */
package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

import unnamed.StatLogger;

/**
 * The settings page, opened from the personal centre: the usage statistics' debug log.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_activity_setting);
        setTitle(R.string.personal_settings);
        CompoundButton statDebug = findViewById(R.id.cb_stat_debug);
        // The box is set before the listener is attached, so showing the current value does not
        // call setDebug.
        statDebug.setChecked(StatLogger.isDebug());
        statDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                StatLogger.setDebug(isChecked);
            }
        });
    }

    @Override
    protected String getPageName() {
        return "SettingActivity";
    }
}
