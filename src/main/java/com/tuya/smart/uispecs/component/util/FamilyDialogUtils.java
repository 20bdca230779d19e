package com.tuya.smart.uispecs.component.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * The family pages' dialogs: a notice with one button, and a question with confirm and cancel.
 */
public class FamilyDialogUtils {

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public static void a(Activity activity, String msg, DialogInterface.OnClickListener listener) {
        a(activity, null, msg, listener);
    }

    public static void a(Activity activity, String title, String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    public static void a(Activity activity, String title, String msg, String confirm, String cancel, final ConfirmAndCancelListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmClick();
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelClick();
                    }
                }).show();
    }

    public static void b(Activity activity, String title, String msg, ConfirmAndCancelListener listener) {
        a(activity, title, msg, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), listener);
    }
}
