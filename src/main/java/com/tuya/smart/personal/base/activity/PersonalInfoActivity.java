package com.tuya.smart.personal.base.activity;

import android.os.Bundle;

import com.tuya.smart.personal.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

/**
 * The user's personal information page, opened from the personal centre's header.
 */
public class PersonalInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.personal_info);
    }

    @Override
    protected String getPageName() {
        return "PersonalInfoActivity";
    }
}
