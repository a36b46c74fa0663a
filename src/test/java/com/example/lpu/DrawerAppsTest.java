/*
 * Checks the main screen's drawer. The open button toggles the start drawer between VISIBLE and
 * GONE. layoutSecond starts the app's notification settings and layoutFourth its market page.
 * layoutThird opens MainActivityApps, whose two rows come from the apps database and whose second
 * row starts its link when tapped.
 */
package com.example.lpu;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.data.BitmapDbHelper;

import com.fenls.englishgrammarprepositions.R;

import org.junit.Test;

import static org.junit.Assert.*;

public class DrawerAppsTest extends AppTest {

    @Test
    public void drawerOpensClosesAndItsItemsOpenTheirScreens() {
        MainActivity main = startMain().get();
        View drawer = main.drawerLayout.d(Gravity.START);
        View open = main.findViewById(R.id.buttonOpen);
        // Closed, the drawer is GONE rather than just off-screen, and a second tap on the same
        // button closes it again.
        assertEquals(View.GONE, drawer.getVisibility());
        open.performClick();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        open.performClick();
        assertEquals(View.GONE, drawer.getVisibility());

        main.layoutSecond.performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals(main.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        main.layoutFourth.performClick();
        // The store link is built from the package name, so the check holds for whatever package
        // the build has.
        assertEquals("market://details?id=" + main.getPackageName(), nextStarted().getDataString());

        main.layoutThird.performClick();
        BitmapDbHelper.dbName = null; // as in a fresh process: the helper still gets its database's name
        MainActivityApps apps = start(MainActivityApps.class, nextStarted()).get();
        // Exactly two laid-out rows means both rows of the apps database were read and bound on
        // the UI thread.
        waitFor(() -> apps.recyclerView.getChildCount() == 2);
        assertEquals(main.getString(R.string.bazaAppsName), apps.dbHelper.getDatabaseName());
        // Row 1, the second row, is the Verb Trainer entry; its picture must have decoded to a
        // real bitmap.
        View row = apps.recyclerView.getChildAt(1);
        assertEquals("Verb Trainer", ((TextView) row.findViewById(R.id.textViewApps)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageViewApps)).getDrawable()).getBitmap());
        row.findViewById(R.id.linearApps).performClick();
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The tap must start ACTION_VIEW with the row's link string unchanged.
        assertEquals("https://example.com/apps/verb-trainer", link.getDataString());
    }
}
