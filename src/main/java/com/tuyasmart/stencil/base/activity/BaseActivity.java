package com.tuyasmart.stencil.base.activity;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tuyasmart.stencil.R;

import unnamed.LoadingDialogUtil;
import unnamed.ToastUtils;
import unnamed.ViewVisibilityUtils;

/**
 * Base of the app's pages: the title bar's back and title (the layout's toolbar_top_view with its
 * menu, else the action bar), view showing and hiding, and the page side of the presenters' views
 * (loading dialog, tips, closing). Each page names itself for the usage statistics.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolBar;

    protected abstract String getPageName();

    /** Call after setContentView. */
    protected void initToolbar() {
        mToolBar = findViewById(R.id.toolbar_top_view);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(null);
    }

    protected void setDisplayHomeAsUpEnabled(final View.OnClickListener click) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.onClick(v);
                    } else {
                        onBackPressed();
                    }
                }
            });
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /** The action bar's back. */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** Adds the menu's items to the toolbar; the listener hears their taps. */
    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            mToolBar.inflateMenu(menuRes);
            mToolBar.setOnMenuItemClickListener(listener);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    protected void setViewVisible(View view) {
        ViewVisibilityUtils.setVisible(view);
    }

    protected void setViewGone(View view) {
        ViewVisibilityUtils.setGone(view);
    }

    public void showLoading() {
        LoadingDialogUtil.showLoading(this, R.string.loading);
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
