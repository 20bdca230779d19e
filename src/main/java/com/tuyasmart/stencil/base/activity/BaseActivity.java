package com.tuyasmart.stencil.base.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.tuyasmart.stencil.R;

/**
 * Base of the app's pages: the toolbar (id toolbar in the page's layout) with title, back and menu.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mToolBar;

    protected abstract String getPageName();

    protected void initToolbar() {
        mToolBar = (Toolbar) findViewById(R.id.toolbar);
    }

    public void setTitle(String title) {
        if (mToolBar != null) {
            mToolBar.setTitle(title);
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void setDisplayHomeAsUpEnabled(View.OnClickListener click) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolBar.setNavigationOnClickListener(click);
        }
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            mToolBar.inflateMenu(menuRes);
            mToolBar.setOnMenuItemClickListener(listener);
        }
    }
}
