package com.example.lpu;

import android.content.Intent;
import android.widget.FrameLayout;

import com.fenls.englishgrammarprepositions.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

public class AdsTest extends AppTest {

    @Test
    @Config(qualifiers = "w700dp-h900dp")
    public void interstitialBeforeQuizOnBackAndOnResumeAndBannerSize() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        waitFor(() -> app().interstitialAd != null);
        c.c.b.b.a.x.a_2 first = app().interstitialAd;

        // Texts: the ad shows, and when it closes the quiz starts and the next ad loads.
        main.buttonSecond.performClick();
        Intent started = nextStarted();
        assertEquals(Main3Activity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertSame(main, app().currentActivity);
        waitFor(() -> app().interstitialAd != null && app().interstitialAd != first);

        // 700 dp wide: round(700 / 728 * 90) = 87 dp high, under 90 and 15% of 900.
        Main3Activity texts = start(Main3Activity.class, started).get();
        c.c.b.b.a.j banner = (c.c.b.b.a.j) ((FrameLayout) texts.findViewById(R.id.ad_view_container)).getChildAt(0);
        assertEquals(700, banner.adSize.width);
        assertEquals(87, banner.adSize.height);
        assertEquals(main.getString(R.string.BANNER_ID_1), banner.adUnitId);

        // Books opens without an ad; back from it shows one and starts nothing after it.
        main.buttonThird.performClick();
        Main3Activity books = start(Main3Activity.class, nextStarted()).get();
        waitForQuestion(books);
        c.c.b.b.a.x.a_2 second = app().interstitialAd;
        books.onBackPressed();
        assertTrue(books.isFinishing());
        assertNull(app().nextIntent);
        assertSame(books, app().currentActivity);
        assertNull(nextStarted());
        waitFor(() -> app().interstitialAd != null && app().interstitialAd != second);

        // A later resume of the main screen loads an ad.
        app().interstitialAd = null;
        controller.pause().resume();
        waitFor(() -> app().interstitialAd != null);
    }
}
