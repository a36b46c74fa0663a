/*
 * Application subclass that keeps app-wide ad state. loadAd passes the context set in onCreate and
 * a new AdLoadCallback to the static a call on the interstitialAd field's type. The callback then
 * stores what it is given in interstitialAd, or clears the field on an error. loadAd must
 * therefore not run before onCreate has set context.
 */
package com.example.lpu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import app.data.AdCloseHandler;

import com.fenls.englishgrammarprepositions.R;

/**
 * The application: holds the loaded interstitial and what to start when it closes.
 */
public class GlobalAdmob extends Application {

    public Context context;
    public c.c.b.b.a.x.a_2 interstitialAd;
    // Started when the shown ad closes; null starts nothing.
    public Intent nextIntent;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Uses context, which stays null until onCreate runs; each call makes a fresh AdLoadCallback
     * bound to this application.
     */
    public void loadAd() {
        c.c.b.b.a.x.a_2.a(context, getResources().getString(R.string.MEJSTR_ID_1),
                new c.c.b.b.a.e(new c.c.b.b.a.e.a_2()), new AdLoadCallback(this));
    }

    public static class AdLoadCallback extends c.c.b.b.a.x.b_2 {
        public final GlobalAdmob owner;

        public AdLoadCallback(GlobalAdmob owner) {
            this.owner = owner;
        }

        @Override
        public void b(Object ad) {
            owner.interstitialAd = (c.c.b.b.a.x.a_2) ad;
            // Registers an AdCloseHandler built from this callback, so the handler can reach the
            // application through the public owner field.
            owner.interstitialAd.b(new AdCloseHandler(this));
        }

        @Override
        public void a(c.c.b.b.a.l error) {
            // After a failed load, interstitialAd is null, so callers that test it for null see no
            // ad ready.
            owner.interstitialAd = null;
        }
    }
}
