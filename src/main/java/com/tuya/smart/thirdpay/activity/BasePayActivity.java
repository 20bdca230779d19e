/*
 * Base class for the pay screens that wires up the custom toolbar. Tapping the ll_left container
 * calls onBackPressed or a supplied listener, and titles are written into toolbar_title. Each
 * method looks its view up again and skips the work when the layout lacks it, so calls must come
 * after setContentView.
 */
package com.tuya.smart.thirdpay.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.thirdpay.R;
import com.tuyasmart.stencil.base.activity.BaseActivity;

public abstract class BasePayActivity extends BaseActivity {

    // 标题栏标题
    protected TextView mTvTitle;
    // 标题左侧返回键的布局容器
    protected LinearLayout llLeft;

    @Override
    protected void setDisplayHomeAsUpEnabled() {
        llLeft = findViewById(R.id.ll_left);
        if (llLeft != null) {
            llLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void setDisplayHomeAsUpEnabled(View.OnClickListener click) {
        llLeft = findViewById(R.id.ll_left);
        if (llLeft != null) {
            // A null listener falls back to the default back behaviour.
            if (click != null) {
                llLeft.setOnClickListener(click);
            } else {
                llLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        }
    }

    @Override
    public void setTitle(String title) {
        mTvTitle = findViewById(R.id.toolbar_title);
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        mTvTitle = findViewById(R.id.toolbar_title);
        if (mTvTitle != null) {
            // getText resolves the string resource id, which keeps any styled text.
            mTvTitle.setText(getText(titleId));
        }
    }
}
