/*
 * Screen that asks the user to confirm crash reporting. Tapping confirm shows a loading dialog,
 * and 1.5 seconds later it starts a crash report upload, calls the permission helper, closes the
 * dialog and leaves through ActivityUtils.back. Pressing back instead finishes the screen with a
 * cancelled result.
 */
package com.tuya.smart.crashcaught;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.uispecs.component.loading.dialog.LoadingStyleDialog;
import com.tuyasmart.stencil.utils.ActivityUtils;

import unnamed.CrashReportPermissionHelper;
import unnamed.CrashReportUploader;

public class CrashReportGrantAct extends Activity {

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.i("CrashReportGrantAct", "onCreate");
        // Kept in a field so the anonymous click listener and the delayed runnable can reach this
        // activity.
        context = this;
        setContentView(R.layout.activity_crash_report_grant);

        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final LoadingStyleDialog dialog = new LoadingStyleDialog(context, null);
                dialog.show();
                // The Handler is created inside onClick, so it binds to the main looper and the
                // runnable runs on the UI thread, where dismissing the dialog and finishing are
                // allowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new CrashReportUploader().upload("");
                        new CrashReportPermissionHelper(context).request((String[]) null);
                        dialog.dismiss();
                        // The cast holds because context was set to this activity in onCreate.
                        ActivityUtils.back((Activity) context, 6);
                    }
                }, 1500);
            }
        });
    }

    @Override
    public void onBackPressed() {
        L.i("CrashReportGrantAct", "onBackPressed");
        // RESULT_CANCELED tells the caller that nothing was confirmed.
        setResult(RESULT_CANCELED);
        finish();
    }
}
