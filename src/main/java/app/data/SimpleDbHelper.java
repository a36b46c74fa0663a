/*
 * A minimal version-1 SQLiteOpenHelper that only records its name and closes a separately stored
 * database handle before closing itself.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SimpleDbHelper extends SQLiteOpenHelper {
    /**
     * Static and set by each constructor; WordLoaderTask reads it right after construction to
     * build the file path.
     */
    public static String dbName;
    public final Context context;
    public SQLiteDatabase database;

    public SimpleDbHelper(Context context, String dbName) {
        super(context, dbName, null, 1);
        this.context = context;
        this.dbName = dbName;
    }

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
}
