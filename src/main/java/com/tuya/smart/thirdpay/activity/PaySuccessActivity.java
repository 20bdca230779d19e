/*
 * Shows the payment-success screen and keeps the "deviceId" intent extra. Tapping the experience
 * button sends an event to open that device's control panel, closes the earlier activity, and
 * finishes this screen.
 */
package com.tuya.smart.thirdpay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.thirdpay.R;
import com.tuyasmart.stencil.event.EventSender;

public class PaySuccessActivity extends BasePayActivity {

    private static final String TAG = "PaySuccessActivity";

    private String mDeviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thirdpay_activity_pay_success);
        initView();
    }

    private void initView() {
        setDisplayHomeAsUpEnabled();
        setTitle(getString(R.string.meibo_pay_success));
        // When the extra is absent, mDeviceId stays null and is passed on as is.
        if (getIntent() != null) {
            mDeviceId = getIntent().getStringExtra("deviceId");
        }
        TextView tvExperience = findViewById(R.id.tv_experience);
        tvExperience.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order matters: the panel event goes out before the earlier screens and this
                // one close.
                EventSender.sendDevControlPanelOpenedEvent(mDeviceId);
                EventSender.closeBeforeActivity();
                PaySuccessActivity.this.finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "PaySuccessActivity";
    }
}
