/*
 * Exercises Main3Activity in texts and books modes. In texts mode it checks the yellow gap and
 * that each wrong option is a stored pair in the wrongs table. A wrong tap must hide its button
 * and score 0 / 1. The right tap must fill the gap in bold green, score 1 / 1 and lead on to the
 * next question. OptionsUiUpdater must hide an empty option. In books mode it checks the size
 * limits, scrolling to the gap, font and colour choices, the settings panel and the grammar
 * button. Exit must restart the quiz with the same settings.
 */
package com.example.lpu;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import app.data.OptionsUiUpdater;

import com.fenls.englishgrammarprepositions.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import static org.junit.Assert.*;

public class QuizTest extends AppTest {

    /**
     * True if any foreground colour span covering the single character at index at has the given
     * colour; other spans there are ignored.
     */
    static boolean hasColor(Spanned text, int at, int color) {
        for (ForegroundColorSpan span : text.getSpans(at, at + 1, ForegroundColorSpan.class)) {
            if (span.getForegroundColor() == color) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void textsQuestionWrongThenRightThenNext() {
        MainActivity main = startMain().get();
        Main3Activity quiz = openQuiz(main, main.buttonSecond);
        assertEquals("texts", quiz.sortMode);
        // The first entry of correctAnswers is the answer for the question on screen.
        String right = quiz.correctAnswers.get(0);
        Spanned shown = (Spanned) quiz.textView.getText();
        // gap is the marker's index in the plain text; the yellow span is checked one character
        // later, at gap + 1.
        int gap = shown.toString().indexOf(quiz.replaceableMarker);
        assertTrue(gap >= 0);
        assertTrue(hasColor(shown, gap + 1, quiz.getColor(R.color.colorYellow)));

        Button rightButton = null;
        Button wrongButton = null;
        for (Button option : new Button[]{quiz.option1Button, quiz.option2Button, quiz.option3Button}) {
            // Hidden buttons are skipped, since an empty option hides its button.
            if (option.getVisibility() != View.VISIBLE) {
                continue;
            }
            if (option.getText().toString().equals(right)) {
                rightButton = option;
            } else {
                wrongButton = option;
                // Each wrong option must be a stored (trueword, wrongword) pair for the right
                // answer in the app's truecut.db.
                assertEquals(1, MainScreenTest.count(quiz.openOrCreateDatabase("truecut.db", 0, null),
                        "SELECT COUNT(*) FROM [wrongs] WHERE [trueword] = ? AND [wrongword] = ?", right, option.getText().toString()));
            }
        }
        assertNotNull(rightButton);

        wrongButton.performClick();
        assertEquals(View.GONE, wrongButton.getVisibility());
        // A wrong tap counts an attempt without a point, giving 0 / 1.
        waitFor(() -> quiz.topTextView.getText().toString().equals("0 / 1"));

        rightButton.performClick();
        // The right tap on the same question gives 1 / 1, so the second number counts questions,
        // not taps.
        waitFor(() -> quiz.topTextView.getText().toString().equals("1 / 1"));
        Spanned filled = (Spanned) quiz.textView.getText();
        assertFalse(filled.toString().contains(quiz.replaceableMarker));
        String word = quiz.replacementWords.get(0);
        // The filled word starts exactly at the marker's old index, so the text before the gap
        // keeps its length.
        assertEquals(word, filled.toString().substring(gap, gap + word.length()));
        assertTrue(hasColor(filled, gap, quiz.getColor(R.color.colorGreen)));
        // The filled word is bold as well as green; only the first style span at gap is checked.
        assertEquals(Typeface.BOLD, filled.getSpans(gap, gap + 1, StyleSpan.class)[0].getStyle());
        assertEquals(View.GONE, rightButton.getVisibility());
        assertEquals(View.VISIBLE, quiz.nextButton.getVisibility());

        quiz.nextButton.performClick();
        waitForQuestion(quiz);
        assertTrue(quiz.textView.getText().toString().contains(quiz.replaceableMarker));

        // A word with one wrong word gets an empty second one, and an empty option hides its button.
        assertEquals(Arrays.asList("into", ""), quiz.database.getWrongAnswers("wrongs", "to"));
        quiz.option1Answer = "to";
        quiz.option2Answer = "into";
        quiz.option3Answer = "";
        // Runs the updater directly on the test thread; waitFor below gives any view changes it
        // posts time to apply.
        new OptionsUiUpdater(quiz).run();
        waitFor(() -> quiz.option3Button.getVisibility() == View.GONE);
        assertEquals("into", quiz.option2Button.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void booksReadingSettingsAndTools() {
        MainActivity main = startMain().get();
        Main3Activity quiz = openQuiz(main, main.buttonThird);
        assertEquals("books", quiz.sortMode);

        // Fifty taps end at 60, so the size is capped there.
        for (int i = 0; i < 50; i++) {
            quiz.increaseSizeButton.performClick();
        }
        assertEquals(60, quiz.fontSize);
        // getTextSize is in pixels: 60 sp converted with the display metrics, compared within half
        // a pixel.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 60, quiz.getResources().getDisplayMetrics()),
                quiz.textView.getTextSize(), 0.5f);
        // Big letters put the gap below the top: the highlight button scrolls to it.
        waitFor(() -> quiz.textView.getLayout() != null);
        quiz.highlightButton.performClick();
        // The host draws no frames here: run the scroller's frame step as a draw would.
        waitFor(() -> {
            // Each round calls computeScroll, which moves a running smooth scroll forward one
            // step, until scrollY is positive.
            quiz.scrollView.computeScroll();
            return quiz.scrollView.getScrollY() > 0;
        });
        // Sixty taps down from 60 stop at 6, the lower limit.
        for (int i = 0; i < 60; i++) {
            quiz.decreaseSizeButton.performClick();
        }
        assertEquals(6, quiz.fontSize);

        quiz.fontButton2.performClick();
        // A second tap on the same font button returns the text to the default typeface.
        assertNotEquals(Typeface.DEFAULT, quiz.textView.getTypeface());
        quiz.fontButton2.performClick();
        assertEquals(Typeface.DEFAULT, quiz.textView.getTypeface());
        quiz.fontButton3.performClick();
        // fontName holds the chosen button's number, 3.
        assertEquals(3, quiz.fontName);
        quiz.colorButton2.performClick();
        assertEquals(quiz.getColor(R.color.t2), quiz.textView.getCurrentTextColor());

        quiz.settingsButton.performClick();
        assertEquals(View.VISIBLE, quiz.settingsLayout.getVisibility());
        quiz.settingsButton.performClick();
        // Opening showed the panel at once, but closing needs looper time before the panel is
        // GONE.
        waitFor(() -> quiz.settingsLayout.getVisibility() == View.GONE);

        quiz.grammarButton.performClick();
        assertEquals(MainActivityGrammar.class.getName(), nextStarted().getComponent().getClassName());

        // Exit restarts the quiz, which keeps the settings.
        quiz.exitButton.performClick();
        assertTrue(quiz.isFinishing());
        Intent restart = nextStarted();
        assertEquals(Main3Activity.class.getName(), restart.getComponent().getClassName());
        // A tap on highlight while the first word still loads finds no gap yet.
        ActivityController<Main3Activity> restarted = Robolectric.buildActivity(Main3Activity.class, restart).create();
        Main3Activity again = restarted.get();
        // The tap must not throw before any gap exists; the rest of the lifecycle runs afterwards.
        again.highlightButton.performClick();
        restarted.start().resume().visible();
        // Size 6, font 3 and colour t2, as set in the first quiz, must come back in the restarted
        // one.
        assertEquals(6, again.fontSize);
        assertEquals(3, again.fontName);
        assertEquals(quiz.getColor(R.color.t2), again.textView.getCurrentTextColor());
        waitForQuestion(again);
        // A single back press finishes the restarted quiz.
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
