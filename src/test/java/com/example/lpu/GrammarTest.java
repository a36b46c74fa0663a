/*
 * Tests MainActivityGrammar opened by the main screen's first button. It covers the rule titles
 * read from the grammar database and the group header, and the backgrounds of open and closed
 * groups. It checks loading a rule as Base64 HTML into the WebView, the ad shown on the way, the
 * two-step back, and rules that follow the default locale. The locale is changed in a test and put
 * back after each one.
 */
package com.example.lpu;

import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import app.data.ListDbHelper;

import com.fenls.englishgrammarprepositions.R;

import org.junit.After;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class GrammarTest extends AppTest {

    /**
     * Captured when the test instance is created, before the test changes it, so restoreLocale can
     * put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    static MainActivityGrammar openGrammar() {
        MainActivity main = startMain().get();
        main.buttonFirst.performClick();
        MainActivityGrammar grammar = start(MainActivityGrammar.class, nextStarted()).get();
        // Ready once an adapter is set and group 0 is expanded.
        waitFor(() -> grammar.groupList.getExpandableListAdapter() != null && grammar.groupList.isGroupExpanded(0));
        return grammar;
    }

    static int groupBackground(MainActivityGrammar grammar, boolean open) {
        // Builds a fresh group view with the chosen expanded flag instead of reading the one on
        // screen.
        View group = grammar.adapter.getGroupView(0, open, null, grammar.groupList);
        // getCreatedFromResId gives the resource the background drawable was loaded from, so it
        // can be compared with R.drawable ids.
        return shadowOf(group.findViewById(R.id.textViewrecyclermain).getBackground()).getCreatedFromResId();
    }

    static String openRule(MainActivityGrammar grammar, int index) {
        // The list position is 1 + index because, with group 0 expanded, position 0 is its header
        // and its rules follow; for example, index 1 clicks position 2, the second rule.
        grammar.groupList.performItemClick(null, 1 + index, 0);
        // The page is read back as loaded data and decoded from Base64 as UTF-8, so the rule HTML
        // is expected in that encoding.
        String data = shadowOf(grammar.webView).getLastLoadData().data;
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    @Test
    public void ruleListRuleTextAfterAdAndBack() {
        ListDbHelper.dbName = null; // as in a fresh process: the helper still gets its database's name
        MainActivityGrammar grammar = openGrammar();
        assertEquals(grammar.getString(R.string.bazaGrammarName), grammar.dbHelper.getDatabaseName());
        assertEquals(Arrays.asList("Prepositions of place", "Prepositions of direction", "Other prepositions"),
                grammar.childNames.get(0));
        // The group's header names its topic.
        waitFor(() -> grammar.groupList.getChildCount() > 0);
        assertEquals("Prepositions", ((TextView) grammar.groupList.getChildAt(0)).getText().toString());
        // An open group and a closed one get their own background.
        assertEquals(R.drawable.highlightedchose, groupBackground(grammar, true));
        assertEquals(R.drawable.highlighted1, groupBackground(grammar, false));
        waitFor(() -> app().interstitialAd != null);
        c.c.b.b.a.x.a_2 ad = app().interstitialAd;

        // Index 1 is the second rule title, Prepositions of direction, in the order asserted
        // above.
        assertTrue(openRule(grammar, 1).contains("<h2>Prepositions of direction</h2>"));
        assertEquals(View.VISIBLE, grammar.webView.getVisibility());
        // The ad showed on the way and, closed, started nothing; the next one loads.
        assertSame(grammar, app().currentActivity);
        assertNull(nextStarted());
        waitFor(() -> app().interstitialAd != null && app().interstitialAd != ad);

        // The first back press hides the WebView and keeps the screen; only the second one
        // finishes it.
        grammar.onBackPressed();
        waitFor(() -> grammar.webView.getVisibility() == View.GONE);
        assertFalse(grammar.isFinishing());
        grammar.onBackPressed();
        assertTrue(grammar.isFinishing());
    }

    @Test
    public void rulesFollowDeviceLanguage() {
        Locale.setDefault(new Locale("ru"));
        MainActivityGrammar grammar = openGrammar();
        // Under ru, group 0 holds a single rule title and the rule's text changes with the
        // language.
        assertEquals(Arrays.asList("Предлоги места"), grammar.childNames.get(0));
        assertTrue(openRule(grammar, 0).contains("внутри"));
    }
}
