/*
 * Builds and shows alert dialogs at once, each one reporting the user's choice through a listener
 * passed in. The notice and confirm variants pass through to fuller overloads with a default title
 * or buttons. The input dialog takes over its confirm button after showing, so it can stay open.
 */
package com.tuya.smart.uispecs.component.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

/**
 * The app's dialogs: a notice, confirm and cancel, and a text input.
 */
public class FamilyDialogUtils {

    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    public interface InputDialogListener {
        /** Returns true when the dialog may close. */
        boolean onConfirm(String text);

        void onCancel();
    }

    /** A notice with one button. */
    public static void showNoticeDialog(Activity activity, String msg, DialogInterface.OnClickListener listener) {
        // A null title leaves the dialog without a title.
        showNoticeDialog(activity, null, msg, listener);
    }

    /** A notice with a title and one button. */
    public static void showNoticeDialog(Activity activity, String title, String msg, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    /** A dialog with a title, a message and the two given buttons. */
    public static void showConfirmAndCancelDialog(Activity activity, String title, String message, String confirmText, String cancelText, final ConfirmAndCancelListener listener) {
        // The listener must be non-null, as each button calls it; closing the dialog with back or
        // an outside touch calls neither method.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onConfirmClick();
                    }
                })
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelClick();
                    }
                })
                .show();
    }

    /** A confirm dialog with the standard buttons. */
    public static void showConfirmDialog(Activity activity, String title, String message, ConfirmAndCancelListener listener) {
        // The button labels are the platform's standard OK and Cancel strings.
        showConfirmAndCancelDialog(activity, title, message, activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel), listener);
    }

    /** A text input holding text, under a title and a message. */
    public static void showInputDialog(Activity activity, String title, String message, String text, String cancelText, String confirmText, final InputDialogListener listener) {
        final EditText editText = new EditText(activity);
        editText.setText(text);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton(confirmText, null)
                .create();
        dialog.show();
        // getButton returns the button only once the dialog is shown, so this step must come after
        // show.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open when onConfirm returns false, which lets the caller reject
                // the text.
                if (listener.onConfirm(editText.getText().toString())) {
                    dialog.dismiss();
                }
            }
        });
    }
}
