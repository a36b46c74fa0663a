/*
 * Shows grammar rules as an expandable list and displays the HTML text of a chosen rule in a
 * WebView that slides over the list. onCreate reads rule names from a read-only SQLite database on
 * a background thread, then builds the adapter and attaches it on the UI thread. A child click
 * looks up that rule's Text by Name and loads it into the WebView, setting viewState to 1. Back
 * press reads viewState: in state 1 it fades the WebView out and returns to state 0, and in state
 * 0 it calls f_3.a(). An interstitial ad may be shown on back or on child click, depending on an
 * integer resource and a stored preference.
 */
package com.example.lpu;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import app.data.ChoicesExpandableAdapter;
import app.data.ListDbHelper;
import app.data.RevealAnimationListener;

import b.b.c.e;

import com.fenls.englishgrammarprepositions.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MainActivityGrammar extends e {

    public Context context;
    public ListDbHelper dbHelper;
    public ExpandableListView groupList;
    public WebView webView;
    /**
     * Group headers for the adapter, filled from the bazaCutColumns string array on the background
     * thread.
     */
    public List<String> cutColumns = new ArrayList();  // название разделов
    public List<String> grammarNames = new ArrayList();
    public List<String> grammarTables = new ArrayList();
    public ChoicesExpandableAdapter adapter;
    public String language;
    /**
     * Per-group child names shared with ListDbHelper and the adapter; the click handler reads it
     * as childNames[groupPosition][childPosition].
     */
    public List<List<String>> childNames = new ArrayList<>();  //  названия разделов
    public List<String> extras = new ArrayList<>();
    /**
     * Set to 0 in onCreate and on back, and to 1 after a child click; onBackPressed branches on
     * it.
     */
    public int viewState; // 0 - основной вид; 1 - открыт текст правила
    public SharedPreferences prefs;
    public GlobalAdmob admob;

    @Override
    public void onBackPressed()
    {
        switch (viewState)
        {
            case 0:
                f_3.a();
                break;
            case 1:

                // The ad is shown here only when MEJSTR_ID_3 equals 2 and the int stored under the
                // pokupkakey key is 0, which is also the default when the key is absent. Before
                // ad.d is called, nextIntent is cleared and this activity is recorded on the
                // application object.
                if (getResources().getInteger(R.integer.MEJSTR_ID_3)==2 && prefs.getInt(getResources().getString(R.string.pokupkakey), 0)==0)
                {
                    c.c.b.b.a.x.a_2 ad = admob.interstitialAd;
                    if (ad != null)
                    {
                        admob.nextIntent = null;
                        admob.currentActivity = MainActivityGrammar.this;
                        ad.d(MainActivityGrammar.this);
                    }
                }

                Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.myanim3); // исчезновение
                anim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        webView.clearAnimation();
                        webView.setVisibility(View.GONE);
                    }
                    @Override public void onAnimationRepeat(Animation animation) {}
                    @Override public void onAnimationStart(Animation animation) {}
                });
                // viewState drops to 0 as soon as the fade starts, so a second back press during
                // the animation takes the case 0 branch.
                webView.startAnimation(anim2); viewState = 0;
                webView.setVisibility(View.GONE);

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_grammar);
        context = MainActivityGrammar.this;

        prefs = getSharedPreferences(getResources().getString(R.string.prefsname), Context.MODE_PRIVATE);
        language = Locale.getDefault().getLanguage();
        admob = (GlobalAdmob) getApplicationContext();

        // ссылки элементы интерфейса  ===============================
        webView = findViewById(R.id.webview);
        groupList = findViewById(R.id.expandingGrammar);
        groupList.setVisibility(View.VISIBLE); webView.setVisibility(View.GONE); viewState = 0;

        //========================================================================
        new Thread(new Runnable()
        {
            public void run()
            {
                // These are single-element lists, so only groupPosition 0 resolves to a database
                // name and table in the click handler.
                grammarNames = new ArrayList<>(Collections.singletonList(getResources().getString(R.string.bazaGrammarName))) ;
                grammarTables = new ArrayList<>(Collections.singletonList(getResources().getString(R.string.bazaGrammarTable))) ;

                dbHelper = new ListDbHelper(context, getResources().getString(R.string.bazaGrammarName), getResources().getString(R.string.bazaGrammarTable), language, childNames);

                // названия правил для текущего языка
                // Opened read-only from the path given by getDatabasePath; the file has to exist
                // already, since OPEN_READONLY does not create it.
                dbHelper.database = SQLiteDatabase.openDatabase(dbHelper.context.getDatabasePath(ListDbHelper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                ArrayList<String> names = new ArrayList<>();
                // The device language is bound as the parameter. For example, with Locale "en"
                // only rows whose Language is "en" are returned, in cursor order.
                Cursor cursor = dbHelper.database.rawQuery("SELECT [Name] FROM [" + ListDbHelper.dbTable + "] WHERE [Language] IS ?",
                        new String[]{String.valueOf(dbHelper.language)});
                while (cursor.moveToNext())
                {
                    names.add(cursor.getString(cursor.getColumnIndex("Name")));
                }
                cursor.close();
                dbHelper.database.close();
                // The collected names are appended as one list to dbHelper.groups before the
                // helper is closed.
                dbHelper.groups.add(names);
                dbHelper.close();

                cutColumns = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bazaCutColumns)));

                adapter = new ChoicesExpandableAdapter(MainActivityGrammar.this, cutColumns, childNames, extras);

                // The adapter is built off the UI thread, but ExpandableListView may only be
                // touched on the UI thread, so it is attached here. Expanding group 0 opens the
                // first section, and the group click listener then keeps it from collapsing.
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        groupList.setAdapter(adapter);
                        groupList.expandGroup(0);
                    }
                });
            }
        }).start();
        //========================================================================

        // анимация
        Animation anim1 = AnimationUtils.loadAnimation(this, R.anim.myanim);
        groupList.startAnimation(anim1);

        groupList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
        {
            // Returning true consumes the group click, so the default expand/collapse toggle never
            // runs.
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id)
            {
                // группы не сворачиваются
                return true;
            }
        });

        // ==============================================================

        groupList.setOnChildClickListener(new ExpandableListView.OnChildClickListener()
        {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id)
            {
                // The child name is used as the lookup key for the Text column below.
                String childName = childNames.get(groupPosition).get(childPosition);

                // Same ad gate as on back, but here it applies when MEJSTR_ID_3 equals 1, so at
                // most one of the two places shows the ad for a given resource value.
                if (getResources().getInteger(R.integer.MEJSTR_ID_3)==1 && prefs.getInt(getResources().getString(R.string.pokupkakey), 0)==0)
                {
                    c.c.b.b.a.x.a_2 ad = admob.interstitialAd;
                    if (ad != null)
                    {
                        admob.nextIntent = null;
                        admob.currentActivity = MainActivityGrammar.this;
                        ad.d(MainActivityGrammar.this);
                    }
                }

                dbHelper = new ListDbHelper(context, grammarNames.get(groupPosition),
                        grammarTables.get(groupPosition), language, childNames);

                // текст выбранного правила
                dbHelper.database = SQLiteDatabase.openDatabase(dbHelper.context.getDatabasePath(ListDbHelper.dbName).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                // If several rows share the name, the loop keeps the last Text. If none match,
                // text stays empty and a blank page is loaded.
                Cursor cursor = dbHelper.database.rawQuery("SELECT [Text] FROM [" + ListDbHelper.dbTable + "] WHERE [Name] IS ?",
                        new String[]{String.valueOf(childName)});
                String text = "";
                while (cursor.moveToNext())
                {
                    text = cursor.getString(cursor.getColumnIndex("Text"));
                }
                cursor.close();
                dbHelper.database.close();
                // The HTML is sent as base64 of its UTF-8 bytes so that characters such as '#' or
                // '%' and non-ASCII text are not misread by loadData, which otherwise treats the
                // data as URL-encoded.
                webView.loadData(Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT), "text/html; charset=utf-8", "base64");
                dbHelper.close();

                Animation anim = AnimationUtils.loadAnimation(MainActivityGrammar.this, R.anim.myanim2);
                anim.setAnimationListener(new RevealAnimationListener(MainActivityGrammar.this)); // анимация появления
                // Making the WebView visible and setting viewState to 1 routes the next back press
                // to the hide branch.
                webView.startAnimation(anim); webView.setVisibility(View.VISIBLE); viewState = 1;

                return true;
            }
        });
        //===============================================================

    }
}
