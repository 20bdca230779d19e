/*
 * Drives the crash-report permission page through Robolectric, with cloud answers read from
 * stat-cloud.json into the in-memory store. The first test crashes a background thread and runs
 * the Application's onCreate a second time so the saved crash opens the page. It then clicks
 * confirm and advances the main looper clock to see the loading dialog close, the report land in
 * the store and the crash folder emptied. The second test opens the page with no crash behind it
 * and checks that back cancels.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.crashcaught.CrashReportGrantAct;
import com.tuya.smart.personal.R;
import com.tuya.smart.uispecs.component.loading.dialog.LoadingStyleDialog;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cloud.CloudServer;

/** A crash is saved by the reporter the Application installs; the next start opens the page, confirm uploads it, asks for permissions and goes back. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportGrantActTest {

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/stat-cloud.json").getAbsolutePath());
        // CloudServer keeps its store in a static field, so without the reset, writes from an
        // earlier test, such as an uploaded crashReports entry, would still be there and the count
        // of 1 could fail.
        CloudServer.reset();
    }

    @Test
    public void nextStartOpensPageAndConfirmUploadsCrashReport() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing has been started yet, so the intent read after the second onCreate can only come
        // from that start.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The uncaught exception ends only this thread, and the crash handler the Application
        // installed records it; join waits until that is done before the next start is simulated.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();
        // Robolectric already ran onCreate once when the test began, so this second call plays the
        // part of the next start.
        app.onCreate();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashReportGrantAct.class.getName(), page.getComponent().getClassName());
        CrashReportGrantAct activity = Robolectric.buildActivity(CrashReportGrantAct.class, page).setup().get();

        activity.findViewById(R.id.confirm).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingStyleDialog);
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Until the main looper is advanced, the dialog stays up and the page stays open. idleFor
        // moves its clock 1500 ms so posted work due by then runs, and idle then runs anything
        // that work posted in turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        JSONArray reports = CloudServer.store().getJSONArray("crashReports");
        assertEquals(1, reports.size());
        assertTrue(reports.getJSONObject(0).getString("report").contains("boom"));
        assertEquals(0, CrashReporter.getInstance().getCrashDir().list().length);
    }

    @Test
    public void backPressCancels() {
        // Built without an intent, so back can be tested with no saved crash behind the page.
        CrashReportGrantAct activity = Robolectric.buildActivity(CrashReportGrantAct.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
