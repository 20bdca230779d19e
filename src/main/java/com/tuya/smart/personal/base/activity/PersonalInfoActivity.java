package com.tuya.smart.personal.base.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tuya.smart.personal.R;

/**
 * The user's personal information page, opened from the personal centre's header.
 */
public class PersonalInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personal_info);
    }
}
