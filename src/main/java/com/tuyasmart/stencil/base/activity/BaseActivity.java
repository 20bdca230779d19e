package com.tuyasmart.stencil.base.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tuyasmart.stencil.R;

import unnamed.LoadingDialogUtil;
import unnamed.ToastUtils;

/**
 * Base of the app's pages: the title bar's back and title (the page's own toolbar, id toolbar,
 * once initToolbar found it, else the action bar), the toolbar menu, and the page side of the
 * presenters' views (loading dialog, tips, closing). Each page names itself for the usage
 * statistics.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolBar;

    protected abstract String getPageName();

    protected void initToolbar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(null);
    }

    protected void setDisplayHomeAsUpEnabled(View.OnClickListener click) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolBar.setNavigationOnClickListener(click != null ? click : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            return;
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            mToolBar.inflateMenu(menuRes);
            mToolBar.setOnMenuItemClickListener(listener);
        }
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
