/*
 * Walks the purchase flow on the main screen. Before any purchase, the stored key is 0, and taps
 * on the purchase button and layoutFirst start nothing. Passing the purchase to s with code 6
 * keeps the key at 0. With code 0 the key becomes 1, the button hides, the acknowledge result
 * reaches purchaseListener and the quiz shows no banner. The next start, with no store to confirm
 * the purchase, goes back to 0.
 */
package com.example.lpu;

import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.Purchase;
import com.fenls.englishgrammarprepositions.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class BillingTest extends AppTest {

    @Test
    public void purchaseUpdateMakesThisStartAdFreeAndNextStartAsksTheStoreAgain() throws Exception {
        MainActivity main = startMain().get();
        String key = main.getString(R.string.pokupkakey);
        waitFor(() -> main.purchaseButton.getVisibility() == View.VISIBLE);
        assertEquals(0, prefs().getInt(key, -1));

        main.purchaseButton.performClick();
        main.layoutFirst.performClick();
        // With skuDetailsMap empty, neither tap leads to a started activity.
        assertTrue(main.skuDetailsMap.isEmpty());
        assertNull(nextStarted());

        List<Purchase> purchases = Collections.singletonList(
                new Purchase("{\"purchaseToken\":\"token-1\",\"acknowledged\":false}"));
        main.s(new c.a.a.a.g(6, "error"), purchases);
        // Result code 6 leaves the stored key at 0.
        assertEquals(0, prefs().getInt(key, -1));

        List<Integer> acknowledged = new ArrayList<>();
        // The listener is replaced by a lambda that records each result's a field, so the
        // acknowledge outcome can be compared below.
        main.purchaseListener = result -> acknowledged.add(result.a);
        main.s(new c.a.a.a.g(0, ""), purchases);
        waitFor(() -> main.purchaseButton.getVisibility() == View.GONE);
        assertEquals(1, prefs().getInt(key, 0));
        // The client is not connected: the acknowledge path answers "service disconnected".
        assertEquals(Collections.singletonList(c.a.a.a.r.l.a), acknowledged);

        Main3Activity quiz = openQuiz(main, main.buttonSecond);
        FrameLayout banner = quiz.findViewById(R.id.ad_view_container);
        // In the paid state the banner container is hidden and no ad view is added to it.
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        // With no store to confirm the purchase, the next start is unpaid again.
        MainActivity next = startMain().get();
        waitFor(() -> next.purchaseButton.getVisibility() == View.VISIBLE && prefs().getInt(key, -1) == 0);
    }
}
