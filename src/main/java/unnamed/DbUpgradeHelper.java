/*
 * Keeps a SQLiteDatabase handle together with the old and new version numbers supplied to its only
 * constructor, for use by upgrade.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DbUpgradeHelper {

    private final String tag = "UpgradeHelper";
    private SQLiteDatabase database;
    private int oldVersion = 0;
    private int newVersion = 0;

    public DbUpgradeHelper(SQLiteDatabase database, int oldVersion, int newVersion) {
        this.database = database;
        this.oldVersion = oldVersion;
        this.newVersion = newVersion;
    }

    public void upgrade() {
        int version = oldVersion;
    }

}
