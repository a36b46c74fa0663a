/*
 * Base class for the screen tests. Static helpers start activities through Robolectric, read the
 * app's preferences, and pump the main looper until a condition holds. Before each test, a
 * lifecycle callback attaches a text watcher to every new Main3Activity's topTextView. This lets
 * waitForQuestion see question titles that the score soon overwrites. shownOnTop is static and
 * shared, so it is cleared at the start of each test and again each time waitForQuestion sees a
 * question.
 */
package com.example.lpu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.fenls.englishgrammarprepositions.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts screens as the app joins them and waits for their background work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * A concurrent list, so additions from the text watcher and reads inside waitFor conditions
     * need no locking.
     */
    static final List<String> shownOnTop = new CopyOnWriteArrayList<>();

    /**
     * The cast lets tests read GlobalAdmob's ad fields; it fails if the running application is of
     * another class.
     */
    static GlobalAdmob app() {
        return (GlobalAdmob) RuntimeEnvironment.getApplication();
    }

    /**
     * Opens the same preferences file the app uses, named by the prefsname resource, in private
     * mode.
     */
    static SharedPreferences prefs() {
        return app().getSharedPreferences(app().getString(R.string.prefsname), Context.MODE_PRIVATE);
    }

    /** Runs the main looper, with the clock moving so animations end, until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Up to 400 rounds, each with 50 ms of looper time and a 25 ms real sleep. That allows
        // about 20 s of simulated time and 10 s of wall time before the test fails.
        for (int i = 0; i < 400; i++) {
            // idleFor moves the paused looper's clock ahead, so posts and animation steps due
            // within those 50 ms run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives the app's background threads time to finish and post their
                // results back.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
        fail("condition not reached");
    }

    /**
     * Each waitFor here returns after one 50 ms idle, because its condition is already true and no
     * sleep happens; ten rounds give about 500 ms of looper time.
     */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            waitFor(() -> true);
        }
    }

    /** The main screen after its first-start work and billing check. */
    static ActivityController<MainActivity> startMain() {
        // setup drives the activity through create, start, post-create, resume and visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Waits for both a visible first button and a stored pokupkakey entry, whatever value that
        // entry holds.
        waitFor(() -> main.buttonFirst.getVisibility() == View.VISIBLE
                && prefs().contains(app().getString(R.string.pokupkakey)));
        return controller;
    }

    static Intent nextStarted() {
        // Removes and returns the oldest recorded start, so each call uses up one intent; it
        // returns null when none are left.
        return shadowOf(app()).getNextStartedActivity();
    }

    static <T extends android.app.Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // Builds a new activity from the intent and runs it through setup; Robolectric does not
        // launch started activities by itself.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Taps the main screen's texts or books button and opens the quiz it starts. */
    static Main3Activity openQuiz(MainActivity main, View button) {
        button.performClick();
        // One looper round lets work posted by the click record its start before nextStarted reads
        // it.
        waitFor(() -> true);
        Intent intent = nextStarted();
        Main3Activity quiz = start(Main3Activity.class, intent).get();
        waitForQuestion(quiz);
        return quiz;
    }

    /** Waits until the question's title has shown on top (the score soon replaces it) and its options show. */
    static void waitForQuestion(Main3Activity quiz) {
        // The expected title is wordList item 3; in books mode it is item 3, a newline and item 4.
        // All three option buttons must also match their answer fields.
        waitFor(() -> quiz.wordList.size() > 3 && shownOnTop.contains(quiz.wordList.get(3)
                + (quiz.sortMode.equals("books") ? "\n" + quiz.wordList.get(4) : ""))
                && offered(quiz.option1Button, quiz.option1Answer) && offered(quiz.option2Button, quiz.option2Answer)
                && offered(quiz.option3Button, quiz.option3Answer));
        // Cleared so that the next waitForQuestion cannot match a title recorded for this
        // question.
        shownOnTop.clear();
    }

    static boolean offered(Button option, String answer) {
        // For an empty answer the button must be GONE; otherwise it must be visible, enabled and
        // show exactly that answer. The whole && chain is the ternary's else branch.
        return answer.isEmpty() ? option.getVisibility() == View.GONE : option.getVisibility() == View.VISIBLE
                && option.isEnabled() && option.getText().toString().equals(answer);
    }

    /** Records every text the quiz shows on top, from the moment each quiz is created. */
    @Before
    public void watchQuizTop() {
        // Cleared for each test, because the static list would otherwise keep titles from the
        // previous test.
        shownOnTop.clear();
        // Registered on the application so it also sees quizzes that start or openQuiz create
        // later.
        app().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityPostCreated(Activity activity, Bundle state) {
                if (activity instanceof Main3Activity) {
                    ((Main3Activity) activity).topTextView.addTextChangedListener(new TextWatcher() {
                        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                        }

                        public void onTextChanged(CharSequence text, int start, int before, int count) {
                            // Records the whole new text on every change, so a title that is
                            // quickly replaced by the score is still captured.
                            shownOnTop.add(text.toString());
                        }

                        public void afterTextChanged(Editable text) {
                        }
                    });
                }
            }

            // The remaining callbacks exist only to satisfy the interface and do nothing.
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
