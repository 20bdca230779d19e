package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tuya.smart.personal.R;

/**
 * The settings page, opened from the personal centre.
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personal_settings);
    }
}
