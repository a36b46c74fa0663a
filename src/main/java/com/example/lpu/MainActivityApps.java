/*
 * Screen whose background thread opens the apps database read-only and reads every row of its
 * table. Each row's name, link and decoded picture go into dbHelper's names, links and bitmaps
 * lists. The database is closed before the lists are handed to an AppsAdapter, which is set on the
 * RecyclerView from the UI thread.
 */
package com.example.lpu;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppsAdapter;
import app.data.BitmapDbHelper;

import b.b.c.e;

import com.fenls.englishgrammarprepositions.R;

import java.util.ArrayList;

/**
 * Lists the other apps of the apps database; a row tap opens the app's link.
 */
public class MainActivityApps extends e {

    public RecyclerView recyclerView;
    public BitmapDbHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_apps);
        recyclerView = findViewById(R.id.recyclerApps);

        // The database read and bitmap decoding run off the UI thread; recyclerView has no adapter
        // until the runOnUiThread post below runs.
        new Thread(new Runnable() {
            public void run() {
                String name = getResources().getString(R.string.bazaAppsName);
                // One resource string is passed as both the second and third argument; the table
                // name comes from its own resource.
                dbHelper = new BitmapDbHelper(MainActivityApps.this, name, name, getResources().getString(R.string.bazaAppsTable),
                        new ArrayList<String>(), new ArrayList<String>(), new ArrayList<Bitmap>());
                dbHelper.database = SQLiteDatabase.openDatabase(dbHelper.context.getDatabasePath(dbHelper.databaseName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                // The order of the columns in the SELECT fixes the indexes 0, 1 and 2 read below;
                // the brackets quote the table name as SQLite allows.
                Cursor cursor = dbHelper.database.rawQuery("SELECT [name], [link], [pics] FROM [" + dbHelper.tableName + "]", null);
                while (cursor.moveToNext()) {
                    dbHelper.names.add(cursor.getString(0));
                    dbHelper.links.add(cursor.getString(1));
                    byte[] picture = cursor.getBlob(2);
                    // decodeByteArray returns null for bytes it cannot decode, so bitmaps may hold
                    // null entries; each row adds one entry to each of the three lists.
                    dbHelper.bitmaps.add(BitmapFactory.decodeByteArray(picture, 0, picture.length));
                }
                cursor.close();
                // Closing here is fine because every row's values are already held in the lists.
                dbHelper.close();

                AppsAdapter adapter = new AppsAdapter(MainActivityApps.this, dbHelper.names, dbHelper.links, dbHelper.bitmaps);
                runOnUiThread(new Runnable() {
                    public void run() {
                        // setAdapter must run on the UI thread; adapter is effectively final, so
                        // the inner Runnable can capture it.
                        recyclerView.setAdapter(adapter);
                    }
                });
            }
        }).start();
    }
}
