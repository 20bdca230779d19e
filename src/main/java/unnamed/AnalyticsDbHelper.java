/*
 * Lazily created singleton over the "tuya_stat.db" SQLite file. Schema version 1 creates table_l
 * with an autoincrement id, and any upgrade is handed to DbUpgradeHelper. A synchronized reference
 * count lets all callers share one writable handle.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The statistics database (table_l). Each getDatabase is paired with a closeDatabase; the
 * database is closed when the last user closes it.
 */
public class AnalyticsDbHelper extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static AnalyticsDbHelper instance;
    private int openCount;
    private SQLiteDatabase database;

    private AnalyticsDbHelper(Context context) {
        super(context, "tuya_stat.db", null, VERSION);
    }

    public static synchronized AnalyticsDbHelper getInstance() {
        if (instance == null) {
            // AppContextProvider.init must already have run, because the helper is built from its
            // application context.
            instance = new AnalyticsDbHelper(AppContextProvider.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_l (id INTEGER PRIMARY KEY AUTOINCREMENT, eventId TEXT, log TEXT, timestamp INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new DbUpgradeHelper(db, oldVersion, newVersion).upgrade();
    }

    public synchronized SQLiteDatabase getDatabase() {
        // Post-increment, so only the call that lifts the count from 0 opens the handle.
        if (openCount++ == 0) {
            database = getWritableDatabase();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        // Example: two gets and then two closes move the count 1, 2, 1, 0, and only the last close
        // shuts the database.
        if (--openCount == 0) {
            database.close();
        }
    }
}
