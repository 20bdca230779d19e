/*
 * Inserts analytics records into the table "table_l" through the shared AnalyticsDbHelper
 * database. Each record is first converted to ContentValues that hold only the fields it has set.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class EventLogDao {

    /**
     * Static synchronized locks on the class, so two inserts never overlap their use and closing
     * of the shared database. Returns the new row id, or -1 when insert reports failure or throws.
     */
    public synchronized static long insertEvent(AnalyticsRecord record) {
        ContentValues values = toContentValues(record);
        SQLiteDatabase db = AnalyticsDbHelper.getInstance().getDatabase();
        long id = -1;
        try {
            id = db.insert("table_l", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the database is released even when insert throws.
            AnalyticsDbHelper.getInstance().closeDatabase();
        }
        return id;
    }

    private static ContentValues toContentValues(AnalyticsRecord record) {
        ContentValues values = new ContentValues();
        if (record.getId() != null) {
            values.put("id", record.getId());
        }
        if (record.getLog() != null) {
            values.put("log", record.getLog());
        }
        // A timestamp of 0 counts as unset and is left out of the row.
        if (0 != record.getTimestamp()) {
            values.put("timestamp", record.getTimestamp());
        }
        if (record.getEventId() != null) {
            values.put("eventId", record.getEventId());
        }
        return values;
    }



}
