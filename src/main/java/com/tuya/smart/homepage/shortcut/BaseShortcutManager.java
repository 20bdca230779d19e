package com.tuya.smart.homepage.shortcut;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A quick-control dialog for one data point: title getTitle(), content layout getLayoutId() set
 * up by initView(View) and filled by initData(); getDps() is the dps text of the choice, reported
 * to the listener with the device id.
 */
public abstract class BaseShortcutManager<T> {

    public interface OnShortcutConfirmListener {
        void onConfirm(String id, String dps);
    }

    protected final T bean;
    protected final String devId;
    protected final Activity activity;
    protected final OnShortcutConfirmListener listener;
    private AlertDialog dialog;

    public BaseShortcutManager(Activity activity, String id, T bean, OnShortcutConfirmListener listener) {
        this.activity = activity;
        devId = id;
        this.bean = bean;
        this.listener = listener;
    }

    protected abstract String getTitle();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getLayoutId();

    protected abstract String getDps();

    public void show() {
        View view = View.inflate(activity, getLayoutId(), null);
        initView(view);
        initData();
        dialog = new AlertDialog.Builder(activity).setTitle(getTitle()).setView(view).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
