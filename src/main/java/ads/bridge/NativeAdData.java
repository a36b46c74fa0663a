/*
 * Builds a flat snapshot of a native ad from a d7 source. Each remote getter runs in its own try
 * block. A RemoteException is logged and leaves only that field null, and the remaining fields
 * still get filled. Fields are public and are read directly after construction.
 */
package ads.bridge;

import android.os.Bundle;
import android.os.RemoteException;

import c.c.b.b.a.q;
import c.c.b.b.a.t.g;
import c.c.b.b.g.a.d7;

import java.util.List;
import java.util.Objects;

public final class NativeAdData {

    public List<c.c.b.b.a.t.c_2> images;
    public String body;
    public c.c.b.b.a.t.c_2 icon;
    public String callToAction;
    public String advertiser;
    public String headline;
    public String store;
    public Double starRating;
    /**
     * Starts as an empty Bundle; the constructor adds nothing to it.
     */
    public Bundle extras = new Bundle();
    public q videoController;
    public Object mediaView;
    public boolean overrideClickHandling;
    public String price;

    public boolean overrideImpressionRecording;

    public NativeAdData(g source) {
        d7 nativeAd = (d7) source;
        // The cast comes first, so a null source fails here with NullPointerException rather than
        // partway through filling fields.
        Objects.requireNonNull(nativeAd);
        String str1 = null;
        try {
            str1 = nativeAd.a.b();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        headline = str1;
        // The list reference is shared with the source, not copied, so later changes to nativeAd.b
        // show up here.
        images = nativeAd.b;
        String str2 = null;
        try {
            str2 = nativeAd.a.f();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        body = str2;
        icon = nativeAd.c_4;
        String str3 = null;
        try {
            str3 = nativeAd.a.j();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        callToAction = str3;
        String str4 = null;
        try {
            str4 = nativeAd.a.h();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        advertiser = str4;
        // Example: a source rating of 4.5 is stored as 4.5, while -1.0 leaves starRating null.
        Double d = null;
        try {
            double rating = nativeAd.a.i();
            // -1 means no rating
            if (rating != -1.0D) {
                d = rating;
            }
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        starRating = d;
        String str5 = null;
        try {
            str5 = nativeAd.a.k();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        store = str5;
        String str6 = null;
        try {
            str6 = nativeAd.a.m();
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        price = str6;
        Object mediaViewObject = null;
        try {
            c.c.b.b.e.a_2 wrapper = nativeAd.a.A();
            // A null wrapper leaves mediaView null; otherwise d2 unwraps it into a plain object.
            if (wrapper != null) {
                mediaViewObject = c.c.b.b.e.b_2.d2(wrapper);
            }
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("", e);
        }
        mediaView = mediaViewObject;
        // Both flags are set to true unconditionally, whatever the source reports.
        overrideClickHandling = true;
        overrideImpressionRecording = true;

        try {
            // n() is called twice, once to test and once to pass on; a null result skips the
            // hand-off to nativeAd.d.
            if (nativeAd.a.n() != null) {
                nativeAd.d.b(nativeAd.a.n());
            }
        } catch (RemoteException e) {
            c.c.b.b.b.a_2.n3("Exception occurred while getting video controller", e);
        }
        // This is always nativeAd.d, even when n() was null or threw.
        videoController = nativeAd.d;
    }


}
