/*
 * Keeps lists of names, links and bitmaps alongside a version-1 SQLiteOpenHelper whose create and
 * upgrade hooks do nothing. close() releases a separately stored database handle and then the
 * helper itself. Two names are held: dbName is the file passed to the helper, and databaseName is
 * kept in its own field.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.util.List;

public class BitmapDbHelper extends SQLiteOpenHelper {
    /**
     * Static, so every construction overwrites it for all instances; it holds the name given to
     * the most recently built helper.
     */
    public static String dbName;
    public final Context context;
    public String tableName;
    public List<String> names;
    public List<String> links;
    public List<Bitmap> bitmaps;
    public String databaseName;
    public SQLiteDatabase database;


    public BitmapDbHelper(Context context, String dataBaseName, String dbName, String tableName, List<String> names, List<String> links, List<Bitmap> bitmaps) {
        super(context, dbName, null, 1);
        this.context = context;
        // Writing through this still sets the static field shared by all instances.
        this.dbName = dbName;
        this.tableName = tableName;
        this.names = names;
        this.links = links;
        this.bitmaps = bitmaps;
        this.databaseName = dataBaseName;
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
