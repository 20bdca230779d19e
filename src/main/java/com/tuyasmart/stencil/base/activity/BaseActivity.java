package com.tuyasmart.stencil.base.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import unnamed.LoadingDialogUtil;
import unnamed.ToastUtils;

/**
 * Base of the app's pages: the title bar's back and title, and the page side of the presenters'
 * views (loading dialog, tips, closing). Each page names itself for the usage statistics.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract String getPageName();

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(null);
    }

    protected void setDisplayHomeAsUpEnabled(View.OnClickListener click) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    public void showLoading() {
        LoadingDialogUtil.showLoading(this, (String) null);
    }

    public void hideLoading() {
        LoadingDialogUtil.dismissLoading();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    public void showToast(int resId) {
        ToastUtils.showToast(this, resId);
    }

    public void finishActivity() {
        finish();
    }
}
