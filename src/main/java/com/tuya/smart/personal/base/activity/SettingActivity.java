package com.tuya.smart.personal.base.activity;

import android.os.Bundle;

import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The settings page, opened from the personal centre.
 */
public class SettingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personal_settings);
    }

    @Override
    protected String getPageName() {
        return "SettingActivity";
    }
}
