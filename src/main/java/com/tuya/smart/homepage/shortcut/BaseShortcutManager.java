package com.tuya.smart.homepage.shortcut;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * A quick-control dialog for one data point: title a(), content layout c() set up by a(View) and
 * filled by b(); d() is the dps text of the choice, reported to the listener with the device id.
 */
public abstract class BaseShortcutManager<T> {

    public interface OnShortcutConfirmListener {
        void a(String id, String dps);
    }

    protected final T a;
    protected final String d;
    protected final Activity e;
    protected final OnShortcutConfirmListener f;
    private AlertDialog dialog;

    public BaseShortcutManager(Activity activity, String id, T bean, OnShortcutConfirmListener listener) {
        e = activity;
        d = id;
        a = bean;
        f = listener;
    }

    protected abstract String a();

    protected abstract void a(View view);

    protected abstract void b();

    protected abstract int c();

    protected abstract String d();

    public void show() {
        View view = View.inflate(e, c(), null);
        a(view);
        b();
        dialog = new AlertDialog.Builder(e).setTitle(a()).setView(view).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
