/*
 * Answers five quiz questions by clicking the visible option whose text equals the first stored
 * correct answer, then checks that a review activity is started after the fifth answer and not
 * before. The started intent is followed through its result receiver to the flow task. That task
 * must stay pending until the wrapper activity is started and finishes, and then complete with its
 * listener entries cleared.
 */
package com.example.lpu;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import app.data.LoadFailureListener;
import app.data.LoadSuccessListener;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import org.junit.Test;

import static org.junit.Assert.*;

public class ReviewTest extends AppTest {

    @Test
    public void fifthRightAnswerAsksForReviewAndTheFlowCompletes() {
        MainActivity main = startMain().get();
        Main3Activity quiz = openQuiz(main, main.buttonSecond);
        for (int answered = 1; answered <= 5; answered++) {
            for (Button option : new Button[]{quiz.option1Button, quiz.option2Button, quiz.option3Button}) {
                if (option.getVisibility() == View.VISIBLE && option.getText().toString().equals(quiz.correctAnswers.get(0))) {
                    option.performClick();
                    break;
                }
            }
            assertEquals(answered, quiz.correctCount);
            if (answered < 5) {
                settle();
                assertNull(nextStarted());
                quiz.nextButton.performClick();
                waitForQuestion(quiz);
            }
        }
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = nextStarted()) != null);
        Intent review = started[0];
        assertEquals(PlayCoreDialogWrapperActivity.class.getName(), review.getComponent().getClassName());
        assertTrue(review.getParcelableExtra("confirmation_intent") instanceof PendingIntent);
        assertTrue(review.hasExtra("window_flags"));
        c.c.b.d.a.f.b_2 receiver = review.getParcelableExtra("result_receiver");
        c.c.b.d.a.h.r<Void> flow = receiver.a.a;
        assertFalse(flow.f());
        // Entry order is part of the check: index 0 must hold the failure listener and index 1 the
        // success listener.
        assertTrue(((c.c.b.d.a.h.j<Void>) flow.b.entries.get(0)).b instanceof LoadFailureListener);
        assertTrue(((c.c.b.d.a.h.g<Void>) flow.b.entries.get(1)).b instanceof LoadSuccessListener);

        assertTrue(start(PlayCoreDialogWrapperActivity.class, review).get().isFinishing());
        waitFor(() -> flow.f() && flow.b.entries.isEmpty());
    }
}
