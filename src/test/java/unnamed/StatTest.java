/*
 * Checks statistics from the running app. Lifecycle callbacks and EventAnalysis append JSON lines
 * to files under filesDir/outpoint, trackStat writes a row to table_l in SQLite, and UploadCore
 * sends the listed files to statLogs in the in-memory cloud store only on Wi-Fi. setUp reloads
 * stat-cloud.json and clears the static activity map and count in StatActivityLifecycleCallbacks,
 * so activities from an earlier test do not carry over.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.tuya.smart.stat.UploadCore;
import com.tuya.smart.stat.analysis.EventAnalysis;
import com.tuya.smart.stat.lifecycle.StatActivityLifecycleCallbacks;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import cloud.CloudServer;
import tuya.com.log.sdk.TuyaOutPointInterface;

/** Usage statistics from the started app to the log files, SQLite and the cloud. */
@RunWith(RobolectricTestRunner.class)
public class StatTest {
    private Context context;

    @Before
    public void setUp() {
        System.setProperty("cloud.data", new File("src/test/resources/stat-cloud.json").getAbsolutePath());
        CloudServer.reset();
        context = RuntimeEnvironment.getApplication();
        StatActivityLifecycleCallbacks.sAliveActivityMap.clear();
        StatActivityLifecycleCallbacks.count = 0;
    }

    private String logs() throws Exception {
        StringBuilder text = new StringBuilder();
        // The outpoint folder must exist, because listFiles returns null otherwise and the loop
        // would throw. Every file's text is joined in the order listFiles gives.
        for (File file : new File(context.getFilesDir(), "outpoint").listFiles()) {
            text.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    @Test
    public void pageViewThenForegroundEventAreLogged() throws Exception {
        ActivityController<MainActivity> page = Robolectric.buildActivity(MainActivity.class).setup();
        // Sending the page to the background writes two lines: a header with the app key and
        // device brand, then a page view for MainActivity with user u1 and a duration attribute.
        page.pause().stop();
        String[] lines = logs().split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("{\"appKey\":\"flyrent\",\"deviceBrand\""));
        assertTrue(lines[1].startsWith("{\"pv\":{\"page\":\"MainActivity\",\"uid\":\"u1\""));
        assertTrue(lines[1].contains("\"attributes\":{\"duration\":\""));

        // Coming back to the foreground appends an event line with a fixed event id.
        page.start();
        assertTrue(logs().contains("\"event\":{\"eventId\":\"46v1bEhfVLjrv155l08bD\",\"uid\":\"u1\""));
    }

    @Test
    public void trackStatStoresJoinedFieldsInSqlite() {
        EventAnalysis.getInstance().trackStat("open_panel", Collections.singletonMap("devId", "dev1"));
        Cursor cursor = AnalyticsDbHelper.getInstance().getDatabase().query("table_l", new String[]{"eventId", "log", "timestamp"}, null, null, null, null, null);
        assertTrue(cursor.moveToFirst());
        assertEquals("open_panel", cursor.getString(0));
        // The map passed to trackStat is stored as one JSON object in the log column, and the
        // timestamp is set to a positive value.
        assertEquals("{\"devId\":\"dev1\"}", cursor.getString(1));
        assertTrue(cursor.getLong(2) > 0);
        cursor.close();
        // Closing lets the next user of the shared helper open the database again.
        AnalyticsDbHelper.getInstance().closeDatabase();

        // The debug switch is kept in the stat preferences, not only in memory.
        StatLogger.setDebug(true);
        assertTrue(StatPreferences.getBoolean(StatPreferences.isDebugKey, false));
    }

    @Test
    public void uploadSendsListedFilesOnlyOnWifi() throws Exception {
        EventAnalysis.getInstance().trackPageView("HomePage", null);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // On a mobile network, an upload scheduled with no delay sends nothing, so statLogs is
        // never created in the store.
        UploadCore.getInstance().scheduleUpload(true, 0);
        idleAll();
        assertNull(CloudServer.store().getJSONArray("statLogs"));

        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        UploadCore.getInstance().scheduleUpload(true, 0);
        idleAll();
        JSONArray sent = CloudServer.store().getJSONArray("statLogs");
        assertEquals(1, sent.size());
        assertTrue(sent.getString(0).contains("\"page\":\"HomePage\""));
        // After the Wi-Fi upload, one log went to the cloud and no file is left listed for upload.
        assertTrue(TuyaOutPointInterface.getUploadFilesList(true).isEmpty());
    }

    /**
     * Upload work can run on loopers other than the main one. Each known looper is drained, then
     * the main looper once more for anything they posted back.
     */
    private static void idleAll() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
