/*
 * Fills the title, content and button text from three string extras of the launching intent. The
 * button only closes the page.
 */
package com.tuya.smart.homepage.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tuya.smart.homepage.R;

/**
 * Shows a notice: its title, its content (extra "Uri") and a button that closes the page.
 */
public class UserTipsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they find nothing.
        setContentView(R.layout.homepage_activity_user_tips);
        ((TextView) findViewById(R.id.tv_tips_title)).setText(getIntent().getStringExtra("notice title"));
        ((TextView) findViewById(R.id.tv_tips_content)).setText(getIntent().getStringExtra("Uri"));
        Button button = findViewById(R.id.btn_tips_confirm);
        button.setText(getIntent().getStringExtra("notice button text"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, so the caller learns nothing beyond the page
                // ending.
                finish();
            }
        });
    }
}
