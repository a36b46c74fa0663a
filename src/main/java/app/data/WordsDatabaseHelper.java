package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads an existing database file by name. onCreate and onUpgrade build nothing.
 */
public class WordsDatabaseHelper extends SQLiteOpenHelper {

    public final Context context;
    public SQLiteDatabase database;
    public String databaseName;

    public WordsDatabaseHelper(Context context, String name) {
        super(context, name, null, 1);
        this.context = context;
        this.databaseName = name;
    }

    @Override
    public synchronized void close() {
        if (database != null) database.close();
        super.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Write-ahead logging is switched off on every open through this helper.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // function to find two wrong choices from database given word in english(trueword) and your words table name(tablename)
    public List<String> getWrongAnswers(String tablename, String trueWord) {

        // Opening
        String myPath = context.getDatabasePath(databaseName).getPath();
        // Each call opens a new read-only connection into the shared field and closes it before
        // returning, also when the query or reading throws.
        database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);

        // wrong words found for trueWord
        List<String> words = new ArrayList<>();

        // query to get 2 wrong words which have trueWord as correct word
        String query = "SELECT [wrongword] FROM [" + tablename + "] WHERE [trueword] IS ? ORDER BY RANDOM() LIMIT 2";
        // tablename is spliced into the SQL text and only trueWord is bound. At most 2 rows are
        // picked at random per call.
        try (Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(trueWord)})) {

            // The result always has exactly two entries, e.g. one match gives [word, ""].
            while (cursor.moveToNext())
                words.add(cursor.getString(cursor.getColumnIndex("wrongword")));

            while (words.size() < 2) words.add("");
        } finally {
            // Closing
            database.close();
        }
        return words;
    }
}
