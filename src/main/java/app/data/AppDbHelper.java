/*
 * Wraps an existing SQLite file with a version-1 SQLiteOpenHelper whose create and upgrade hooks
 * do nothing, so the schema must already be in the file. A handle that is opened separately can be
 * stored in database, and close() releases it along with the helper's own handle.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Set;

public class AppDbHelper extends SQLiteOpenHelper {
    public final Context context;
    public final String databaseName;
    public final String tableName;
    public final String column;
    public final Set<String> words;
    public SQLiteDatabase database;

    public AppDbHelper(Context context, String databaseName, String tableName, String column, Set<String> words) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.databaseName = databaseName;
        this.tableName = tableName;
        this.column = column;
        this.words = words;
    }

    /**
     * Closes the stored handle first, because super.close() only closes a database the helper
     * opened itself through getReadableDatabase or getWritableDatabase.
     */
    public synchronized void close() {
        if (database != null) {
            database.close();
        }

        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Keeps the rollback journal, so no -wal or -shm files appear next to the database.
        db.disableWriteAheadLogging();
    }

}
