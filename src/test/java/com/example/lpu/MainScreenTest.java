/*
 * Tests the main screen's first start and its labels. The privacy notice shows a picture, a title
 * and a clickable https link, and its button hides it. Buttons are labelled and progress reads
 * 100% with the bar hidden. truecut.db's tables are built and the preposition set is stored in
 * preferences. A second start shows no notice and an empty progress text. Labels follow the
 * default locale, and French falls back to English.
 */
package com.example.lpu;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenls.englishgrammarprepositions.R;

import org.junit.After;
import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import static org.junit.Assert.*;

public class MainScreenTest extends AppTest {

    /**
     * Saved at construction and restored after each test, since Locale.setDefault changes the
     * whole JVM.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Runs a one-value query and returns the first column of the first row as an int;
     * try-with-resources closes the cursor even if reading throws.
     */
    static int count(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            // Every query passed here is a COUNT(*), which returns exactly one row, so moveToFirst
            // always has a row to land on.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void firstStartShowsNoticeBuildsWordsAndLabelsButtons() {
        MainActivity main = startMain().get();
        View notice = main.findViewById(R.id.FramePolycy1);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) main.findViewById(R.id.imageViewPolycy1)).getDrawable()).getBitmap());
        assertEquals("Privacy policy", ((TextView) main.findViewById(R.id.textViewPolycy1)).getText().toString());
        TextView text = main.findViewById(R.id.textViewPolycy2);
        ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class)[0].onClick(text);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertTrue(link.getDataString().startsWith("https://"));
        main.findViewById(R.id.ButtonPolycy2).performClick();
        assertEquals(View.GONE, notice.getVisibility());

        assertEquals("Grammar", main.buttonFirst.getText().toString());
        assertEquals("Texts", main.buttonSecond.getText().toString());
        assertEquals("Books", main.buttonThird.getText().toString());
        assertEquals("Other apps", main.labelFourth.getText().toString());
        // Once the first-start work has ended, the text reads 100% and the bar is hidden.
        assertEquals("100%", main.progressText.getText().toString());
        assertEquals(View.GONE, main.progressBar.getVisibility());

        // cut.db rows: in on at / to into / of for with from by, all in normal columns: both ways
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("truecut.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // eternal holds one row per preposition: 3 + 2 + 5 = 10 words over the three groups.
        assertEquals(10, count(db, "SELECT COUNT(*) FROM [eternal]"));
        // Each word gets every other word of its own group as a wrong option: 3*2 for in/on/at,
        // 2*1 for to/into and 5*4 for the last group, 28 rows in all.
        assertEquals(3 * 2 + 2 + 5 * 4, count(db, "SELECT COUNT(*) FROM [wrongs]"));
        assertEquals(3, count(db, "SELECT COUNT(*) FROM [enable]"));
        // Exactly one row for trueword into with wrongword to, so that pair is not stored twice.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM [wrongs] WHERE [trueword] = ? AND [wrongword] = ?", "into", "to"));
        db.close();
        // The string set under chtovirezat must hold exactly the ten words; a set comparison
        // ignores order.
        assertEquals(new HashSet<>(Arrays.asList("in", "on", "at", "to", "into", "of", "for", "with", "from", "by")),
                prefs().getStringSet(main.getString(R.string.chtovirezat), null));

        // The second start on the same application sees the stored state: the notice stays hidden
        // and the progress text stays empty.
        MainActivity again = startMain().get();
        assertEquals(View.GONE, again.findViewById(R.id.FramePolycy1).getVisibility());
        assertEquals("", again.progressText.getText().toString());
    }

    @Test
    public void labelsFollowDeviceLanguageWithEnglishFallback() {
        Locale.setDefault(new Locale("ru"));
        MainActivity main = startMain().get();
        assertEquals("Тексты", main.buttonSecond.getText().toString());
        assertEquals("Политика конфиденциальности", ((TextView) main.findViewById(R.id.textViewPolycy1)).getText().toString());
        // With French, the Books label is expected in English.
        Locale.setDefault(Locale.FRENCH);
        assertEquals("Books", startMain().get().buttonThird.getText().toString());
    }
}
