/*
 * A dialog showing only a progress spinner; back and outside touches cannot cancel it, and a null
 * title leaves it without one.
 */
package com.tuya.smart.uispecs.component.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A modal loading spinner with an optional title.
 */
public class LoadingStyleDialog extends Dialog {

    public LoadingStyleDialog(Context context, String title) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        if (title != null) {
            setTitle(title);
        }
    }
}
