/*
 * Holds a language and grouped string lists next to a version-1 SQLiteOpenHelper whose create and
 * upgrade hooks do nothing. close() releases a separately stored database handle and then the
 * helper.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class ListDbHelper extends SQLiteOpenHelper {
    /**
     * Both static fields are overwritten by every construction, so they reflect the most recently
     * built helper.
     */
    public static String dbName;
    public static String dbTable;
    public final Context context;
    public String language;
    public List<List<String>> groups;

    public SQLiteDatabase database;


    public ListDbHelper(Context context, String dbName, String dbTable, String language, List<List<String>> groups) {
        super(context, dbName, null, 1);
        this.context = context;
        this.dbName = dbName;
        this.dbTable = dbTable;
        this.language = language;
        this.groups = groups;
    }

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
        }

        super.close();
    }
}
