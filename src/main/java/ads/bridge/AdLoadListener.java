/*
 * Handles the result of an ad load for a mediation adapter. On success it stores the ad on the
 * adapter, attaches an AdEventListener and notifies the listener; on failure it passes the error
 * on.
 */
package ads.bridge;

import c.c.b.b.g.a.ae;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class AdLoadListener extends c.c.b.b.a.x.b_2 {

    public final AbstractAdViewAdapter adapter;
    public final c.c.b.b.a.y.k listener;

    public AdLoadListener(AbstractAdViewAdapter adapter, c.c.b.b.a.y.k mediationInterstitialListener) {
        this.adapter = adapter;
        this.listener = mediationInterstitialListener;
    }

    @Override
    public final void b(Object ad) {
        c.c.b.b.a.x.a_2 interstitialAd = (c.c.b.b.a.x.a_2) ad;
        // The ad is stored on adapter.zzb and given its AdEventListener before f is called, so the
        // adapter already holds the wired ad when the listener hears of it.
        adapter.zzb = interstitialAd;
        interstitialAd.b(new AdEventListener(adapter, listener));
        ((ae) listener).f(adapter);
    }

    /**
     * The error er is passed to the listener's d unchanged, together with the adapter.
     */
    @Override
    public final void a(c.c.b.b.a.l er) {
        ((ae) listener).d(adapter, er);
    }
}
