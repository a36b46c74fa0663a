/*
 * Sets up the app's home screen: it copies bundled SQLite assets, fills menu texts from a
 * locale-keyed database, and wires navigation, ad and purchase actions. On the first create, a
 * full-screen panel from baseSQL_Legacy.db appears until its button stores polycy=1. A background
 * thread rebuilds the word tables in the R.string.bazaTrueCutName database from every cut asset,
 * but only while no word set is saved under R.string.chtovirezat; it then reveals the three main
 * buttons. A second thread connects the billing client, queries the SKU and existing purchases,
 * and saves purchaseState under R.string.pokupkakey. That saved state, together with the MEJSTR_ID
 * integers, decides whether ads load on clicks, at startup and in onResume, while s records new
 * purchases.
 */
package com.example.lpu;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.data.AppDbHelper;
import app.data.AssetDbCopier;
import app.data.KeywordDbHelper;
import app.data.KeywordLookupHelper;
import app.data.ProgressUpdater;
import app.data.SkuDetailsListener;
import app.data.WordsDatabaseHelper;

import b.b.c.e;

import c.a.a.a.a0;
import c.a.a.a.c_2;
import c.a.a.a.d_2;
import c.a.a.a.f;
import c.a.a.a.h;
import c.a.a.a.k;
import c.a.a.a.m;
import c.a.a.a.q;
import c.a.a.a.r;
import c.a.a.a.u;
import c.a.a.a.v;
import c.a.a.a.w;
import c.a.a.a.z;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.fenls.englishgrammarprepositions.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * Shares its view references, preference handles and purchase state between onCreate, the two
 * worker threads started there, the purchase callback s and onResume.
 */
public class MainActivity extends e implements h {

    /**
     * Set to this activity in onCreate so the worker thread can copy assets and resolve database
     * paths through it.
     */
    public Context context;

    /**
     * The application object, cast in onCreate. The click handlers hand it the pending intent and
     * this activity when an interstitial is available.
     */
    public GlobalAdmob app;
    /**
     * Starts at 1 and drops to 0 at the end of every onResume, so only the resume right after
     * creation skips ad loading there.
     */
    public int firstResume = 1;

    public TextView progressText;
    public ProgressBar progressBar;

    /**
     * Created only when the word tables are rebuilt; addEternalPair and addWrongPair write through
     * its database field, so they may run only on that path.
     */
    public WordsDatabaseHelper database;
    public int pending = 0;
    /**
     * Receives the number of cut asset names when the word tables are rebuilt.
     */
    public int cutCount = 0;
    public Button buttonFirst, buttonSecond, buttonThird;
    public LinearLayout layoutFirst, layoutSecond, layoutThird, layoutFourth;
    public TextView labelFirst, labelSecond, labelThird, labelFourth, labelFifth;

    /**
     * Copies each named database asset into the app's database directory before any helper opens
     * it by path.
     */
    public AssetDbCopier assetLoader;

    public Button purchaseButton;
    /**
     * 0 means no purchase found, 1 means purchased, and 2 means the first purchase's JSON reports
     * purchaseState 4. It is seeded from preferences, overwritten by the billing thread and by s,
     * and onResume loads ads only while it is 0.
     */
    public int purchaseState;

    /**
     * Assigned on the billing thread in onCreate; both purchase click handlers call it only after
     * skuDetailsMap has an entry.
     */
    public c_2 billingClient;
    /**
     * Keyed by the SKU string R.string.pokupka; both purchase click handlers do nothing while the
     * map is empty.
     */
    public final Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    /**
     * Result callback for the z request sent from s; its body ignores every result it receives.
     */
    public c.a.a.a.b_2 purchaseListener = new c.a.a.a.b_2() {
        @Override
        public void a(c.a.a.a.g billingResult) {
        }
    };

    public DrawerLayout drawerLayout;

    /**
     * The preferences file named by R.string.prefsname, holding the purchase state, the saved word
     * set and the books-or-texts choice.
     */
    public SharedPreferences preferences;
    /**
     * Reassigned from preferences.edit() before each write, so writes from different threads and
     * handlers each get a fresh editor.
     */
    public SharedPreferences.Editor preferencesEditor;

    public static final int DEFAULT_STATE = 0;

    @SuppressLint({"ResourceType", "Range"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getResources().getString(R.string.replaceble);

        preferences = getSharedPreferences(getResources().getString(R.string.prefsname), Context.MODE_PRIVATE);
        // Seeds purchaseState from the last stored value, defaulting to 0, until the billing
        // thread replaces it.
        purchaseState = preferences.getInt(getResources().getString(R.string.pokupkakey), 0);

        // Requires the application class to be GlobalAdmob; any other application object makes
        // this cast throw ClassCastException.
        app = ((GlobalAdmob) getApplicationContext());

        progressText = findViewById(R.id.progressText);
        progressBar = findViewById(R.id.progressBar);
        buttonFirst = findViewById(R.id.button01);
        buttonSecond = findViewById(R.id.button02);
        buttonThird = findViewById(R.id.button03);
        LinearLayout layoutZero = findViewById(R.id.LL0);
        layoutFirst = findViewById(R.id.LL1);
        layoutSecond = findViewById(R.id.LL2);
        layoutThird = findViewById(R.id.LL3);
        layoutFourth = findViewById(R.id.LL4);
        labelFirst = findViewById(R.id.textViewLL0);
        labelSecond = findViewById(R.id.textViewLL1);
        labelThird = findViewById(R.id.textViewLL2);
        labelFourth = findViewById(R.id.textViewLL3);
        labelFifth = findViewById(R.id.textViewLL4);

        assetLoader = new AssetDbCopier();
        context = this;

        // Each copy failure becomes an Error, so creation stops instead of continuing without a
        // database that later helpers open by path.
        try {
            assetLoader.copyAsset(getResources().getString(R.string.bazaLocalName), this);
        } catch (IOException e) {
            throw new Error(e.toString());
        }

        try {
            assetLoader.copyAsset(getResources().getString(R.string.bazaBooksName), context);
        } catch (IOException e) {
            throw new Error(e.toString());
        }
        try {
            assetLoader.copyAsset(getResources().getString(R.string.bazaTextsName), context);
        } catch (IOException e) {
            throw new Error(e.toString());
        }
        try {
            assetLoader.copyAsset(getResources().getString(R.string.bazaGrammarName), context);
        } catch (IOException e) {
            throw new Error(e.toString());
        }
        try {
            assetLoader.copyAsset(getResources().getString(R.string.bazaAppsName), context);
        } catch (IOException e) {
            throw new Error(e.toString());
        }

        // The language code selects rows in the keyword databases. Chinese also carries the
        // script, so language "zh" with script "Hant" gives "zh-Hant".
        String localka = Locale.getDefault().getLanguage();

        if (localka.equals("zh")) {
            localka = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getScript();
        }

        // Kept in its own preferences file; a stored 0, or no value at all, means the panel has
        // not been confirmed yet.
        SharedPreferences polycyPrefs = getSharedPreferences("prefspolycy", Context.MODE_PRIVATE);
        int polycy = polycyPrefs.getInt("polycy", 0);

        if (polycy == 0) {

            try {
                assetLoader.copyAsset("baseSQL_Legacy.db", context);
            } catch (IOException e) {
                throw new Error(e.toString());
            }

            // Reads the panel texts for the current locale from table_Legacy, opened read-only.
            KeywordLookupHelper mDbHelper = new KeywordLookupHelper(this, localka, "baseSQL_Legacy.db", "table_Legacy");
            mDbHelper.database = SQLiteDatabase.openDatabase(
                    mDbHelper.context.getDatabasePath(mDbHelper.databaseName).getPath(),
                    null,
                    SQLiteDatabase.OPEN_READONLY);

            FrameLayout frame = findViewById(R.id.FramePolycy1);
            ImageView imageView = findViewById(R.id.imageViewPolycy1);
            TextView textViewTitle = findViewById(R.id.textViewPolycy1);
            TextView textViewText = findViewById(R.id.textViewPolycy2);
            Button buttonOk = findViewById(R.id.ButtonPolycy2);

            frame.setVisibility(View.VISIBLE);
            Bitmap bitmap = null;

            mDbHelper.database.close();
            mDbHelper.database = SQLiteDatabase.openDatabase(
                    mDbHelper.context.getDatabasePath(mDbHelper.databaseName).getPath(),
                    null,
                    SQLiteDatabase.OPEN_READONLY);

            // Fetches the image blob stored under keyword "1". The loop keeps the bitmap from the
            // last matching row, and with no rows the image view gets null.
            String strSQL = "SELECT [pics] FROM [" + mDbHelper.tableName + "] WHERE [keyword] = '" + "1" + "'";

            Cursor cursor = mDbHelper.database.rawQuery(strSQL, null);

            while(cursor.moveToNext()) {
                byte[] arr = cursor.getBlob(cursor.getColumnIndex("pics"));
                bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(arr));
            }

            cursor.close();

            imageView.setImageBitmap(bitmap);
            // Lookup keys "1", "2" and "3" supply the title, the HTML body and the button label.
            // LinkMovementMethod makes links in the body clickable.
            textViewTitle.setText(mDbHelper.lookup("1"));
            textViewText.setText(Html.fromHtml(mDbHelper.lookup("2"), Html.FROM_HTML_MODE_LEGACY));
            textViewText.setMovementMethod(LinkMovementMethod.getInstance());
            buttonOk.setText(mDbHelper.lookup("3"));

            // Storing polycy=1 keeps the panel hidden on every later create; until then it
            // reappears each time the activity is created.
            buttonOk.setOnClickListener(v -> {
                SharedPreferences.Editor polycyPrefsEditor;
                polycyPrefsEditor = polycyPrefs.edit();
                polycyPrefsEditor.putInt("polycy", 1);
                polycyPrefsEditor.apply();
                frame.setVisibility(View.GONE);
            });

            // The helper can close here because the click listener touches only preferences and
            // the frame.
            mDbHelper.close();

        }

        purchaseButton = findViewById(R.id.buttonPokupka);

        // Menu labels come from the localized keyword database by numeric key. Keys "5" label both
        // labelSecond and the purchase button.
        KeywordDbHelper dbHelper = new KeywordDbHelper(this, localka, getResources().getString(R.string.bazaLocalName),getResources().getString(R.string.bazaLocalTable));
        dbHelper.open();

        buttonFirst.setText(dbHelper.lookup("3"));
        buttonSecond.setText(dbHelper.lookup("1"));
        buttonThird.setText(dbHelper.lookup("2"));
        labelFirst.setText(dbHelper.lookup("2007"));
        labelSecond.setText(dbHelper.lookup("5"));
        labelThird.setText(dbHelper.lookup("2006"));
        labelFourth.setText(dbHelper.lookup("4"));
        labelFifth.setText(dbHelper.lookup("2005"));
        purchaseButton.setText(dbHelper.lookup("5"));

        dbHelper.close();

        // The three main buttons stay hidden until the worker thread finishes, whether or not it
        // rebuilt anything, and are then shown with a slide-in animation.
        buttonFirst.setVisibility(View.GONE);
        buttonSecond.setVisibility(View.GONE);
        buttonThird.setVisibility(View.GONE);

        // Builds the word tables off the UI thread, because every cut asset is copied and each of
        // its rows is expanded into several inserts.
        new Thread(new Runnable() {
            public void run() {

                // The word tables are built only while no word set has been saved yet
                if (preferences.getStringSet(getResources().getString(R.string.chtovirezat), null) == null) {

                    // Posts a 0 to the progress display before the bar and text become visible.
                    runOnUiThread(new ProgressUpdater(MainActivity.this, 0));

                    // Views are touched on the UI thread only: the window may be attached by now.
                    runOnUiThread(() -> {
                        progressBar.setVisibility(View.VISIBLE);
                        progressText.setVisibility(View.VISIBLE);
                    });

                    String[] cutNames;
                    String[] cutTables;
                    String[] cutColumns;

                    // The three arrays are parallel: entry i1 of each names one cut asset, its
                    // table and its source column. bazaCutTables and bazaCutColumns need at least
                    // as many entries as bazaCutNames, or the loop goes out of bounds.
                    cutNames = getResources().getStringArray(R.array.bazaCutNames);
                    cutTables = getResources().getStringArray(R.array.bazaCutTables);
                    cutColumns = getResources().getStringArray(R.array.bazaCutColumns);

                    cutCount = cutNames.length;

                    database = new WordsDatabaseHelper(context, getResources().getString(R.string.bazaTrueCutName));

                    String chastrechiTableName = getResources().getString(R.string.bazaTrueCutEternalTable);
                    String wrongTableName = getResources().getString(R.string.bazaTrueCutWrongsTable);
                    String enableTableName = getResources().getString(R.string.bazaTrueCutEnableTable);
                    String booksTableName = getResources().getString(R.string.bazaTrueCutbazabooksTable);
                    String textsTableName = getResources().getString(R.string.bazaTrueCutbazatextsTable);
                    SQLiteDatabase sqLiteDatabase;
                    // Each table is dropped and recreated. The word set is saved only after a full
                    // build, so an interrupted build runs again and must not append to rows left
                    // behind.
                    sqLiteDatabase = database.database = SQLiteDatabase.openOrCreateDatabase(database.context.getDatabasePath(database.databaseName).getPath(), null);
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS [" + chastrechiTableName + "]");
                    sqLiteDatabase.execSQL("CREATE TABLE [" + chastrechiTableName + "] ([chastrechi] TEXT, [truename] TEXT, [trueword] TEXT)");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS [" + wrongTableName + "]");
                    sqLiteDatabase.execSQL("CREATE TABLE [" + wrongTableName + "] ([trueword] TEXT, [wrongword] TEXT)");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS [" + enableTableName + "]");
                    sqLiteDatabase.execSQL("CREATE TABLE [" + enableTableName + "] ([truename] TEXT, [vkluch] TEXT)");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS [" + booksTableName + "]");
                    sqLiteDatabase.execSQL("CREATE TABLE [" + booksTableName + "] ([trueword] TEXT, [insert] TEXT, [text] TEXT, [name] TEXT, [author] TEXT, [chapter] TEXT)");
                    sqLiteDatabase.execSQL("DROP TABLE IF EXISTS [" + textsTableName + "]");
                    sqLiteDatabase.execSQL("CREATE TABLE [" + textsTableName + "] ([trueword] TEXT, [insert] TEXT, [text] TEXT, [category] TEXT, [name] TEXT)");
                    // One transaction covers the inserts from every cut file, so they are
                    // committed together at the end instead of row by row.
                    database.database.beginTransaction();

                    // Handed to every AppDbHelper and saved under R.string.chtovirezat once the
                    // build completes. Its presence in preferences is what skips the rebuild next
                    // time.
                    HashSet<String> wordsSet = new HashSet<String>();

                    for (int i1 = 0; i1 < cutNames.length; i1++) {

                        try {
                            // Each cut asset is copied before its helper opens it read-only by
                            // database path.
                            assetLoader.copyAsset(cutNames[i1], context);
                        } catch (IOException e) {
                            throw new Error(e.toString());
                        }

                        AppDbHelper cutHelper = new AppDbHelper(context, cutNames[i1], cutTables[i1], cutColumns[i1], wordsSet);
                        cutHelper.database = SQLiteDatabase.openDatabase(
                                cutHelper.context.getDatabasePath(cutHelper.databaseName).getPath(),
                                null,
                                SQLiteDatabase.OPEN_READONLY);

                        String strSQL = "SELECT * FROM [" + cutHelper.tableName + "]";

                        Cursor cursor = cutHelper.database.rawQuery(strSQL, null);

                        int rowsCount = cursor.getCount();
                        int i = 0;

                        while(cursor.moveToNext())
                        {
                            // The source value comes from the column named in bazaCutColumns;
                            // Answer1 to Answer5 may be null when a row has fewer answers.
                            String original = cursor.getString(cursor.getColumnIndex(cutHelper.column));
                            String answer1 = cursor.getString(cursor.getColumnIndex("Answer1"));
                            String answer2 = cursor.getString(cursor.getColumnIndex("Answer2"));
                            String answer3 = cursor.getString(cursor.getColumnIndex("Answer3"));
                            String answer4 = cursor.getString(cursor.getColumnIndex("Answer4"));
                            String answer5 = cursor.getString(cursor.getColumnIndex("Answer5"));

                            // Every source value gets an enable row whose second column is the
                            // literal '1'.
                            database.database.execSQL("INSERT INTO " + getResources().getString(R.string.bazaTrueCutEnableTable) + " VALUES (?, '1')",
                                    new Object[]{String.valueOf(original)});

                            // For the two exception column names, only Answer1 is a correct word,
                            // and the other answers become its wrong pairs. Row "x" with answers
                            // "in", "on" and null gives one eternal row (column, "x", "in") and
                            // one wrong row ("in", "on").
                            if (cutHelper.column.equals(getResources().getString(R.string.iscluchenie1)) || cutHelper.column.equals(getResources().getString(R.string.iscluchenie2))){

                                addEternalPair(cutHelper.column, original, answer1);

                                cutHelper.words.add(answer1);

                                addWrongPair(answer1, answer2);

                                if (answer3 != null) {
                                    addWrongPair(answer1, answer3);
                                }

                                if (answer4 != null) {
                                    addWrongPair(answer1, answer4);
                                }

                                if (answer5 != null) {
                                    addWrongPair(answer1, answer5);
                                }
                            }
                            else {

                                // Otherwise every answer is a correct word, and each answer is
                                // paired as wrong with each other answer in both directions. Three
                                // answers a, b and c give 3 eternal rows and 6 wrong rows (a-b,
                                // b-a, a-c, b-c, c-a, c-b); five answers give 20 wrong rows.
                                addEternalPair(cutHelper.column, original, answer1);
                                addEternalPair(cutHelper.column, original, answer2);

                                cutHelper.words.add(answer1);
                                cutHelper.words.add(answer2);

                                addWrongPair(answer1, answer2);
                                addWrongPair(answer2, answer1);

                                // Answers 3 to 5 are added only when present; answers 1 and 2 are
                                // always inserted.
                                if (answer3 != null) {
                                    addEternalPair(cutHelper.column, original, answer3);

                                    cutHelper.words.add(answer3);

                                    addWrongPair(answer1, answer3);
                                    addWrongPair(answer2, answer3);
                                    addWrongPair(answer3, answer1);
                                    addWrongPair(answer3, answer2);
                                }

                                if (answer4 != null) {
                                    addEternalPair(cutHelper.column, original, answer4);

                                    cutHelper.words.add(answer4);

                                    addWrongPair(answer1, answer4);
                                    addWrongPair(answer2, answer4);
                                    addWrongPair(answer3, answer4);
                                    addWrongPair(answer4, answer1);
                                    addWrongPair(answer4, answer2);
                                    addWrongPair(answer4, answer3);
                                }

                                if (answer5 != null) {
                                    addEternalPair(cutHelper.column, original, answer5);

                                    cutHelper.words.add(answer5);

                                    addWrongPair(answer1, answer5);
                                    addWrongPair(answer2, answer5);
                                    addWrongPair(answer3, answer5);
                                    addWrongPair(answer4, answer5);
                                    addWrongPair(answer5, answer1);
                                    addWrongPair(answer5, answer2);
                                    addWrongPair(answer5, answer3);
                                    addWrongPair(answer5, answer4);
                                }
                            }

                            i++;

                            // Progress restarts for each file, because i is reset per file. With
                            // 250 rows, row 125 gives 125*100/250 = 50. The division runs only
                            // inside the loop, so rowsCount is at least 1 there.
                            int p = i * 100 / rowsCount;
                            runOnUiThread(new ProgressUpdater(MainActivity.this, p));

                        } //конец в курсоре while
                        // The cursor and the read-only cut database are closed per file before the
                        // next asset is opened.
                        cursor.close();
                        cutHelper.database.close();

                    }
                    // Marking success before endTransaction commits every insert from all cut
                    // files at once.
                    database.database.setTransactionSuccessful();
                    database.database.endTransaction();

                    database.close();

                    // The set is saved only after the commit and close, so a build that stops
                    // partway leaves no saved set and repeats in full on the next create.
                    preferencesEditor = preferences.edit();
                    preferencesEditor.putStringSet(getResources().getString(R.string.chtovirezat), wordsSet);

                    preferencesEditor.apply();
                }

                // Runs whether or not the tables were rebuilt, so the menu buttons always become
                // usable once this thread ends.
                runOnUiThread(new Runnable() {
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        progressText.setVisibility(View.GONE);
                        buttonFirst.setVisibility(View.VISIBLE);
                        buttonSecond.setVisibility(View.VISIBLE);
                        buttonThird.setVisibility(View.VISIBLE);
                        Animation animation = AnimationUtils.loadAnimation(context,  R.anim.animpushfromleft);
                        buttonFirst.startAnimation(animation);
                        buttonSecond.startAnimation(animation);
                        buttonThird.startAnimation(animation);
                    }
                });

            }
        }).start();

        // Stores "texts" under R.string.booksortexts before opening Main3Activity. An interstitial
        // is tried first only when MEJSTR_ID_1 is 1 and the stored R.string.pokupkakey value is 0,
        // read from preferences rather than the purchaseState field.
        buttonSecond.setOnClickListener((new View.OnClickListener() {
            public void onClick(View view) {

                preferencesEditor = preferences.edit();
                preferencesEditor.putString(getResources().getString(R.string.booksortexts), "texts");
                preferencesEditor.apply();

                Intent intent = new Intent(MainActivity.this, Main3Activity.class);

                if (getResources().getInteger(R.integer.MEJSTR_ID_1) == 1 && !(preferences.getInt(getResources().getString(R.string.pokupkakey), 0) != 0)) {
                    c.c.b.b.a.x.a_2 interstitialAd = app.interstitialAd;
                    if (interstitialAd != null) {
                        // With an ad available, the intent and this activity go to app and the
                        // ad's d method is called, so this handler does not start the intent
                        // itself.
                        app.nextIntent = intent;
                        app.currentActivity = MainActivity.this;
                        interstitialAd.d(MainActivity.this);
                    }
                    else {
                        startActivity(intent);
                    }
                }
                else {
                    startActivity(intent);
                }

            }
        }));

        // Same flow as the texts button, but it stores "books" and checks MEJSTR_ID_2.
        buttonThird.setOnClickListener((new View.OnClickListener() {
            public void onClick(View view) {

                preferencesEditor = preferences.edit();
                preferencesEditor.putString(getResources().getString(R.string.booksortexts), "books");
                preferencesEditor.apply();

                Intent intent = new Intent(MainActivity.this, Main3Activity.class);

                if (getResources().getInteger(R.integer.MEJSTR_ID_2) == 1 && !(preferences.getInt(getResources().getString(R.string.pokupkakey), 0) != 0)) {
                    c.c.b.b.a.x.a_2 interstitialAd = app.interstitialAd;
                    if (interstitialAd != null) {
                        app.nextIntent = intent;
                        app.currentActivity = MainActivity.this;
                        interstitialAd.d(MainActivity.this);
                    }
                    else {
                        startActivity(intent);
                    }
                }
                else {
                    startActivity(intent);
                }
            }
        }));

        // The grammar screen opens directly, with no ad step.
        buttonFirst.setOnClickListener((new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, MainActivityGrammar.class);
                startActivity(intent);
            }
        }));

        // The purchase button stays hidden unless the billing check finds no purchase and
        // R.integer.reklama is 1.
        purchaseButton.setVisibility(View.GONE);

        // Connects the billing client and checks purchases off the UI thread; the state listener
        // below holds the work that follows a connection result.
        new Thread(new Runnable() {
            public void run() {

                if (MainActivity.this == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (MainActivity.this == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }

                // This activity is passed as both constructor arguments after null.
                billingClient = new d_2(null, MainActivity.this, MainActivity.this);

                c_2 billingClient1 = billingClient;
                // Handed to q at the bind step; it is called directly at the end of this thread
                // only when setup does not return early after a successful bind.
                c.a.a.a.e billingClientStateListner1 = new c.a.a.a.e() {
                    @Override
                    public void a(c.a.a.a.g billingResult) {

                        ArrayList<String> skuList = new ArrayList<String> ();
                        // A single SKU, read from R.string.pokupka, is requested.
                        skuList.add(getResources().getString(R.string.pokupka));

                        final List skusList = new ArrayList(skuList);

                        c_2 billingClient1 = billingClient;
                        SkuDetailsListener skuDetailsListener = new SkuDetailsListener(MainActivity.this);

                        d_2 client = (d_2) billingClient1;

                        // When client.b() is false, the details listener gets r.l at once with no
                        // list.
                        if (!client.b()) {
                            skuDetailsListener.a(r.l, null);
                        }
                        else if (TextUtils.isEmpty("inapp"))
                        {
                            c.c.b.b.g.h.a_2.b("BillingClient", "Please fix the input params. SKU type can't be empty.");
                            skuDetailsListener.a(r.f, null);
                        }
                        else {
                            ArrayList<c.a.a.a.t> skuParams = new ArrayList<c.a.a.a.t>();
                            for (String sku : (List<String>) skusList) {
                                // An empty SKU string stops the request with
                                // IllegalArgumentException before anything is sent.
                                if (TextUtils.isEmpty(sku)) {
                                    throw new IllegalArgumentException("SKU must be set.");
                                }
                                skuParams.add(new c.a.a.a.t(sku));
                            }

                            // The details request runs through client.f with a 30000 ms limit and
                            // w as the second callback. A null return hands client.c() to the same
                            // listener.
                            if
                            (
                                    (Future) client
                                                .f(
                                                    new m(client, "inapp", skuParams, skuDetailsListener),
                                                    30000L,
                                                    new w(skuDetailsListener)
                                    ) == null
                            )
                            {
                                skuDetailsListener.a(client.c(), null);
                            }
                        }

                        Purchase.a_2 result;
                        d_2 client2 = (d_2) billingClient;

                        if (!client2.b()) {
                            result = new Purchase.a_2(r.l, null);
                        }
                        else if (TextUtils.isEmpty("inapp"))
                        {
                            c.c.b.b.g.h.a_2.b("BillingClient", "Please provide a valid SKU type.");
                            result = new Purchase.a_2(r.f, null);
                        }
                        else {
                            final d_2 client3 = client2;

                            // The purchases query is waited on for at most 5000 ms. A timeout or
                            // cancellation yields a result built from r.m, and any other failure
                            // one built from r.j.
                            Future f = client3.f(new k(client2, "inapp"), 5000L, null);

                            try {
                                result = (Purchase.a_2) f.get(5000L, TimeUnit.MILLISECONDS);
                            }
                            catch (TimeoutException | CancellationException error) {
                                result = new Purchase.a_2(r.m, null);
                            }
                            catch (Exception error2) {
                                result = new Purchase.a_2(r.j, null);
                            }
                        }
                        List<Purchase> skuDetailsList2 = result.a;

                        // No purchases, or no list, means state 0. Otherwise the first purchase's
                        // JSON decides: "purchaseState":4 gives 2, while any other value, or a
                        // missing key (default 1), gives 1.
                        if (skuDetailsList2 == null || skuDetailsList2.size() == 0) {
                            purchaseState = 0;
                        }
                        else
                        {
                            purchaseState = (skuDetailsList2.get(0).c.optInt("purchaseState", 1) == 4) ? 2 : 1;
                        }
                        // Only when no purchase is found does the purchase button get its handler
                        // and possibly appear, and only then does this thread load ads.
                        if (purchaseState == 0) {
                            purchaseButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Clicks do nothing until skuDetailsMap has entries.
                                    // requireNonNull throws if entries exist but none is keyed by
                                    // R.string.pokupka.
                                    if (!skuDetailsMap.isEmpty()) {
                                        ArrayList<SkuDetails> list = new ArrayList<SkuDetails>();
                                        SkuDetails skuDetails = skuDetailsMap.get(getResources().getString(R.string.pokupka));
                                        Objects.requireNonNull(skuDetails);
                                        list.add(skuDetails);

                                        f.a_2 builder = new f.a_2();
                                        builder.a = list;
                                        f duffobj = builder.a();

                                        c_2 billingClient1 = billingClient;
                                        billingClient1.a(MainActivity.this, duffobj);
                                    }
                                }
                            });

                            // The visibility change is posted through runOnUiThread because view
                            // changes must happen on the UI thread.
                            new Thread(new Runnable() {
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            //code that run in main thread
                                            if (getResources().getInteger(R.integer.reklama) == 1) {
                                                purchaseButton.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    });
                                }
                            }).start();

                            // Ads load only if at least one of the three MEJSTR_ID integers is
                            // nonzero.
                            if (getResources().getInteger(R.integer.MEJSTR_ID_1) != 0 || getResources().getInteger(R.integer.MEJSTR_ID_2) != 0 || getResources().getInteger(R.integer.MEJSTR_ID_3) != 0) {
                                app.loadAd();
                            }
                        }
                        // The result is stored every time, so the next create starts from this
                        // check's state even before billing answers.
                        preferencesEditor = preferences.edit();
                        preferencesEditor.putInt(getResources().getString(R.string.pokupkakey), purchaseState);
                        preferencesEditor.apply();
                    }
                };

                final d_2 client = (d_2) billingClient1;

                c.a.a.a.g billingResult;

                // Three early outcomes skip setup: client.b() true gives r.k, client.a equal to 1
                // gives r.d, and client.a equal to 3 gives r.l.
                if (client.b()) {
                    c.c.b.b.g.h.a_2.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    billingResult = r.k;
                }
                else {
                    if (client.a == 1) {
                        c.c.b.b.g.h.a_2.b("BillingClient", "Client is already in the process of connecting to billing service.");
                        billingResult = r.d;
                    }
                    else {
                        if (client.a == 3) {
                            c.c.b.b.g.h.a_2.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                            billingResult = r.l;
                        }
                        else {
                            // client.a is set to 1 before binding and reset to 0 below if no bind
                            // succeeds, so a second attempt during setup hits the value-1 branch.
                            client.a = 1;

                            v receiverManager = client.d;

                            u purchasesReceiver = receiverManager.b;

                            Context context = receiverManager.a;

                            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");

                            // The receiver flag ensures the PURCHASES_UPDATED receiver is
                            // registered once per receiver object, even across repeated setup
                            // attempts.
                            if (!purchasesReceiver.b) {
                                context.registerReceiver(purchasesReceiver.c_4.b, intentFilter);
                                purchasesReceiver.b = true;
                            }
                            c.c.b.b.g.h.a_2.a("BillingClient", "Starting in-app billing setup.");
                            client.g = new q(client, billingClientStateListner1);
                            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                            intent.setPackage("com.android.vending");
                            // Only the first service that answers the bind intent in package
                            // com.android.vending is considered.
                            List<ResolveInfo> intentServices = client.e.getPackageManager().queryIntentServices(intent, 0);
                            if (intentServices != null && !intentServices.isEmpty()) {
                                ServiceInfo serviceInfo = intentServices.get(0).serviceInfo;
                                if (serviceInfo != null) {
                                    String string = serviceInfo.packageName;
                                    String string2 = serviceInfo.name;
                                    // A match from another package, or one with no class name, is
                                    // rejected and falls through to the unavailable result.
                                    if (!"com.android.vending".equals(string) || string2 == null) {
                                        c.c.b.b.g.h.a_2.b("BillingClient", "The device doesn't have valid Play Store.");
                                    }
                                    else {
                                        ComponentName componentName = new ComponentName(string, string2);
                                        Intent intent2 = new Intent(intent);
                                        intent2.setComponent(componentName);
                                        intent2.putExtra("playBillingLibraryVersion", client.b);
                                        // Flag 1 is Context.BIND_AUTO_CREATE. On success the
                                        // thread returns here without calling the state listener.
                                        if (client.e.bindService(intent2, client.g, 1)) {
                                            c.c.b.b.g.h.a_2.a("BillingClient", "Service was bonded successfully.");
                                            return;
                                        }
                                        c.c.b.b.g.h.a_2.b("BillingClient", "Connection to Billing service is blocked.");
                                    }
                                }
                            }
                            client.a = 0;
                            c.c.b.b.g.h.a_2.a("BillingClient", "Billing service unavailable on device.");
                            billingResult = r.c;
                        }
                    }
                }
                // Reached on every path except a successful bind, so the listener still runs with
                // the early or unavailable result.
                billingClientStateListner1.a(billingResult);
            }
        }).start();

        drawerLayout = findViewById(R.id.drawer_layout);

        ImageButton buttonOpen = findViewById(R.id.buttonOpen);
        // Looks up the drawer at Gravity.START. Whether drawerLayout.b or drawerLayout.o is called
        // depends on drawerLayout.l for that view, and a missing drawer throws
        // IllegalArgumentException.
        buttonOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View startDrawer = drawerLayout.d(Gravity.START);
                if (startDrawer != null && drawerLayout.l(startDrawer)) {
                    View drawer = drawerLayout.d(Gravity.START);
                    if (drawer == null)
                        throw new IllegalArgumentException("No drawer view found with gravity " + drawerLayout.i(Gravity.START));
                    drawerLayout.b(drawer, true);
                }
                else {
                    View drawer = drawerLayout.d(Gravity.START);
                    if (drawer == null)
                        throw new IllegalArgumentException("No drawer view found with gravity " + drawerLayout.i(Gravity.START));

                    drawerLayout.o(drawer, true);
                }
            }
        });

        // Starts the same purchase flow as the purchase button, but it is wired regardless of
        // purchaseState.
        layoutFirst.setOnClickListener((new View.OnClickListener() {

            public void onClick(View view) {

                if (!skuDetailsMap.isEmpty()) {
                    ArrayList<SkuDetails> list = new ArrayList<SkuDetails>();
                    SkuDetails skuDetails = skuDetailsMap.get(getResources().getString(R.string.pokupka));
                    Objects.requireNonNull(skuDetails);
                    list.add(skuDetails);

                    f.a_2 builder = new f.a_2();

                    builder.a = list;
                    f duffobj = builder.a();

                    c_2 billingClient1 = billingClient;
                    billingClient1.a(MainActivity.this, duffobj);
                }

            }
        }));

        // Opens the system notification settings for this app, with the package name passed in
        // EXTRA_APP_PACKAGE.
        layoutSecond.setOnClickListener((new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        }));

        layoutThird.setOnClickListener((new View.OnClickListener() {

            public void onClick(View view) {

                Intent intent = new Intent(MainActivity.this, MainActivityApps.class);
                startActivity(intent);
            }
        }));

        // Opens this app's store page through the market scheme, built from the runtime package
        // name.
        layoutFourth.setOnClickListener((new View.OnClickListener() {

            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        }));
    }

    /**
     * A zero billingResult.a with a non-null list stores purchaseState 1 and hides the purchase
     * button. Only the first purchase is examined, and it is sent for acknowledgement only when
     * its JSON has "acknowledged" set to false; a missing key counts as true.
     */
    public void s(c.a.a.a.g billingResult, List<Purchase> purchases) {

        if (billingResult.a == 0 && purchases != null) {

            purchaseState = 1;
            preferencesEditor = preferences.edit();
            preferencesEditor.putInt(getResources().getString(R.string.pokupkakey), purchaseState);
            preferencesEditor.apply();

            if (!purchases.get(0).c.optBoolean("acknowledged", true)) {

                JSONObject purchase = purchases.get(0).c;
                // The token comes from "token", or else from "purchaseToken". When both keys are
                // missing, optString returns an empty string, so the TextUtils.isEmpty check below
                // sends r.i to the listener.
                String purchaseToken = purchase.optString("token", purchase.optString("purchaseToken"));

                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                c.a.a.a.a_2 params = new c.a.a.a.a_2();
                params.a = purchaseToken;

                c_2 client = billingClient;
                final c.a.a.a.b_2 listener = purchaseListener;

                d_2 duffobj = ((d_2) client);

                // The checks run in order: client.b() false gives r.l, an empty token gives r.i,
                // and a false duffobj.l gives r.b. Only when all pass is z sent with a 30000 ms
                // limit.
                if (!duffobj.b()) {

                    c.a.a.a.g result = r.l;
                    listener.a(result);
                } else if (TextUtils.isEmpty(params.a)) {
                    c.c.b.b.g.h.a_2.b("BillingClient", "Please provide a valid purchase token.");
                    c.a.a.a.g result = r.i;
                    listener.a(result);
                } else if (!duffobj.l) {
                    c.a.a.a.g result = r.b;
                    listener.a(result);
                }
                else {

                    if ((Future) duffobj.f(new z(duffobj, params, listener), 30000L, new a0(listener)) == null) {
                        listener.a(duffobj.c());
                    }

                }
            }


            // The button is hidden through runOnUiThread because s may be called off the UI
            // thread.
            new Thread(new Runnable() {
                public void run() {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            //code that run in main thread
                            purchaseButton.setVisibility(View.GONE);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Appends (column, original, answer) to the table named by R.string.bazaTrueCutEternalTable.
     * String.valueOf turns a null argument into the text "null", and the open database field must
     * already be set.
     */
    public void addEternalPair(String column, String original, String answer) {

        database.database.execSQL("INSERT INTO " + getResources().getString(R.string.bazaTrueCutEternalTable) + " VALUES (?, ?, ?)",
                new Object[]{String.valueOf(column), String.valueOf(original), String.valueOf(answer)});
    }

    /**
     * Callers pass the correct answer first, so wrongWord lands in the trueword column and answer
     * in the wrongword column, the order used when the table is created.
     */
    public void addWrongPair(String wrongWord, String answer) {

        database.database.execSQL("INSERT INTO " + getResources().getString(R.string.bazaTrueCutWrongsTable) + " VALUES (?, ?)",
                new Object[]{String.valueOf(wrongWord), String.valueOf(answer)});
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!(purchaseState != 0)) {
            if (!(firstResume == 1)) {
                if (!(getResources().getInteger(R.integer.MEJSTR_ID_1) == 0 && getResources().getInteger(R.integer.MEJSTR_ID_2) == 0 && getResources().getInteger(R.integer.MEJSTR_ID_3) == 0)) {
                    app.loadAd();
                }
            }
        }
        firstResume = 0;
    }


}
