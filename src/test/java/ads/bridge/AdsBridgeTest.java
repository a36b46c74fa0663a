/*
 * Tests the ads bridge with hand-built objects. AdLoadListener must pass load, show, close and
 * failure to the adapter's listener in that order, along with the adapter and the error.
 * NativeAdData must read each field of a native ad on its own, so that one throwing getter leaves
 * only its field empty.
 */
package ads.bridge;

import android.os.RemoteException;

import c.c.b.b.a.l;
import c.c.b.b.a.t.c_2;
import c.c.b.b.g.a.ae;
import c.c.b.b.g.a.c7;
import c.c.b.b.g.a.d7;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AdsBridgeTest {

    @Test
    public void interstitialLoadShowCloseAndFailureReachTheListener() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        ae listener = new ae();
        AdLoadListener load = new AdLoadListener(adapter, listener);
        c.c.b.b.a.x.a_2 ad = new c.c.b.b.a.x.a_2("unit");
        // After load.b(ad), the adapter's zzb must be that same object, checked by identity rather
        // than equality.
        load.b(ad);
        assertSame(ad, adapter.zzb);
        // The expected list holds two events between loaded and failed, so this one d(null) call
        // must record both shown and closed.
        ad.d(null);
        // Error code 3 must come through to listener.error.code, which the last assertion checks.
        load.a(new l(3, "no fill"));
        assertEquals(Arrays.asList("loaded", "shown", "closed", "failed"), listener.events);
        assertSame(adapter, listener.adapter);
        assertEquals(3, listener.error.code);
    }

    /**
     * Fake native-ad source: fixed strings per getter, a getter j that throws, and i returning the
     * mutable rating field, which starts at -1.
     */
    static class Source implements c7 {
        double rating = -1;

        public String b() {
            return "Headline";
        }

        public String f() {
            return "Body";
        }

        /**
         * The test expects callToAction to come out null while every other asserted field still
         * fills, so NativeAdData has to survive this one failure.
         */
        public String j() throws RemoteException {
            throw new RemoteException();
        }

        public String h() {
            return "Advertiser";
        }

        public String k() {
            return "Store";
        }

        public String m() {
            return "Free";
        }

        public double i() {
            return rating;
        }

        public c.c.b.b.e.a_2 A() {
            return new c.c.b.b.e.b_2("media view");
        }

        public Object n() {
            return "video";
        }
    }

    @Test
    public void nativeAdDataTakesEachFieldOnItsOwn() {
        Source source = new Source();
        c_2 icon = new c_2();
        // The one-element image list and icon are passed separately; only icon is expected back in
        // data.icon, by identity.
        d7 nativeAd = new d7(source, Collections.singletonList(new c_2()), icon);
        NativeAdData data = new NativeAdData(nativeAd);
        assertEquals("Headline", data.headline);
        assertEquals("Body", data.body);
        assertNull(data.callToAction);
        assertEquals("Advertiser", data.advertiser);
        assertEquals("Free", data.price);
        // At its starting -1 the rating gives a null starRating; after rating is set to 4.5, a new
        // NativeAdData reports 4.5, so the value is read at construction.
        assertNull(data.starRating);
        assertSame(icon, data.icon);
        assertEquals("media view", data.mediaView);
        assertEquals("video", nativeAd.d.a);
        // The object NativeAdData exposes as videoController must be the very instance held in
        // nativeAd.d.
        assertSame(nativeAd.d, data.videoController);
        source.rating = 4.5;
        assertEquals(4.5, new NativeAdData(nativeAd).starRating, 0);
    }
}
