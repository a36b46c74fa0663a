/*
 * Looks up a per-language string for a keyword in a read-only SQLite table whose columns are named
 * by language code. open() must run first, because it fills database, which lookup() queries and
 * close() releases. lookup() prefers the configured language column and falls back to the "en"
 * column.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.StringHelper;

public class KeywordDbHelper extends SQLiteOpenHelper {
    public final Context context;
    public SQLiteDatabase database;
    public String languageColumn;
    public String databaseName;
    public String tableName;

    public KeywordDbHelper(Context context, String language, String dbName, String dbTable) {
        super(context, dbName, null, 1);
        this.context = context;
        this.languageColumn = language;
        this.databaseName = dbName;
        this.tableName = dbTable;
    }

    /**
     * Opens the file by path instead of through getReadableDatabase, so onOpen and its journal
     * change do not run for this handle; the file must already exist.
     */
    public void open() {
        String dbPath = this.context.getDatabasePath(this.databaseName).getPath();
        this.database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * The table name is spliced into brackets while the keyword is bound as a parameter. Each
     * matching row overwrites the result, so the last row wins and no match returns "". With
     * languageColumn "de", a row where de is null and en is "house" gives "house".
     */
    public String lookup(String keyword) {
        String query = StringHelper.concatThree("SELECT * FROM [", this.tableName, "] WHERE [keyword] = ?");
        Cursor cur = this.database.rawQuery(query, new String[]{keyword});

        String identifier = "";
        while (cur.moveToNext()) {
            // A missing column switches the field to "en" for good, so later lookups on this
            // helper also read "en".
            if (cur.getColumnIndex(this.languageColumn) == -1) {
                this.languageColumn = "en";
            }

            identifier = cur.getString(cur.getColumnIndex(this.languageColumn));
            if (identifier == null) {
                identifier = cur.getString(cur.getColumnIndex("en"));
            }
        }

        cur.close();
        return identifier;
    }

    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }

        super.close();
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.disableWriteAheadLogging();
    }

}
