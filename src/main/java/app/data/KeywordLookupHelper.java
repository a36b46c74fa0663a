/*
 * Does the same keyword lookup as KeywordDbHelper but has no opening method. The public database
 * field must be assigned before lookup() is called, otherwise rawQuery is called on null. close()
 * releases that handle and the helper.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.util.StringHelper;

public class KeywordLookupHelper extends SQLiteOpenHelper {
    public final Context context;
    public String languageColumn;
    public String databaseName;
    public String tableName;
    public SQLiteDatabase database;

    public KeywordLookupHelper(Context context, String languageColumn, String databaseName, String tableName) {
        super(context, databaseName, null, 1);
        this.context = context;
        this.languageColumn = languageColumn;
        this.databaseName = databaseName;
        this.tableName = tableName;

    }


    /**
     * The last matching row decides the result, and no match returns "". With languageColumn "fr"
     * and a row of fr null and en "cat", the result is "cat".
     */
    public String lookup(String word) {
        String sql = StringHelper.concatThree("SELECT * FROM [", this.tableName, "] WHERE [keyword] = ?");
        Cursor cur = this.database.rawQuery(sql, new String[]{word});

        String result = "";

        while (cur.moveToNext()) {
            // A missing column rewrites languageColumn to "en", and the change lasts for every
            // later call on this helper.
            if (cur.getColumnIndex(this.languageColumn) == -1) {
                this.languageColumn = "en";
            }

            result = cur.getString(cur.getColumnIndex(this.languageColumn));
            if (result == null) {
                result = cur.getString(cur.getColumnIndex("en"));
            }
        }

        cur.close();
        return result;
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
